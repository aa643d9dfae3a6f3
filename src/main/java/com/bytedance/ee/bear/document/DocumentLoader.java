package com.bytedance.ee.bear.document;

/** Loads an open document's page; its presenter hands it to the plugins attached to the document. */
public class DocumentLoader {
}
