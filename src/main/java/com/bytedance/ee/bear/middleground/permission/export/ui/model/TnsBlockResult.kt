/*
 * One nullable field holds the URL of that page, and it is null until filled.
 */
package com.bytedance.ee.bear.middleground.permission.export.ui.model

/** A server error's body when the trust-and-safety check blocked the document: the page that tells why. */
class TnsBlockResult {
    var url: String? = null
}
