/*
 * Declares the two host queries documents make; implementations decide activity and how a toast
 * appears.
 */
package com.bytedance.ee.bear.docshost

/** The host the documents run in: whether documents are the active part, and its toasts over a document. */
interface DocsHostService {
    fun isDocsActive(): Boolean

    /** Shows the host's toast for the target [targetId] of the document titled [title]. */
    fun showToast(targetId: String?, title: String?)
}
