/*
 * Declares the two read-only values a plugin reads from its page.
 */
package com.bytedance.ee.bear.document

/** A document page as its plugins see it: the document's token and type. */
interface DocumentHost {
    val docToken: String

    val docType: Int
}
