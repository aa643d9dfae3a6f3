/*
 * Compares two links by their first two path segments.
 */
package com.bytedance.ee.bear.document

import android.net.Uri

/** Checks made on links before a document opens another. */
object HitPointStatus {
    /**
     * Whether [url] opens the document at [currentUrl]: the same path (document type and token),
     * whatever the query. In a meeting ([inMeeting]) a document may open itself again, so it never counts.
     */
    @JvmStatic
    fun isSameDocument(url: String?, currentUrl: String?, inMeeting: Boolean): Boolean {
        if (inMeeting || url.isNullOrEmpty() || currentUrl.isNullOrEmpty()) return false
        // For example, /docx/abc?x=1 and /docx/abc/y both give [docx, abc], so they match; /docx
        // alone has one segment and never matches.
        val a = Uri.parse(url).pathSegments.take(2)
        val b = Uri.parse(currentUrl).pathSegments.take(2)
        return a.size == 2 && a == b
    }
}
