package com.bytedance.ee.bear.document.editionmanager.data;

/**
 * The token of an edition, as handed to a token callback.
 */
public class TokenResult {
}
