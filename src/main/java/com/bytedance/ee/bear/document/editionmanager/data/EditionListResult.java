package com.bytedance.ee.bear.document.editionmanager.data;

/**
 * The document's edition list, as handed to an edition-list callback.
 */
public class EditionListResult {
}
