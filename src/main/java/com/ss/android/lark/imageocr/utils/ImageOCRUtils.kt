/*
 * Finds every place a target occurs in a text, and checks whether a text is an openable web
 * address.
 */
package com.ss.android.lark.imageocr.utils

import android.net.Uri

/** Text helpers of the OCR result page. */
object ImageOCRUtils {
    /** Every index where [target] starts in [text], overlapping ones included. */
    @JvmStatic
    fun indexesOf(text: CharSequence, target: String): List<Int> {
        if (target.isEmpty()) return emptyList()
        val found = ArrayList<Int>()
        // Searching again from one past each hit keeps overlaps: aa in aaa gives 0 and 1, and an
        // empty target gives none.
        var index = text.indexOf(target)
        while (index >= 0) {
            found.add(index)
            index = text.indexOf(target, index + 1)
        }
        return found
    }

    /** Whether [text] is a web address that can be opened (http or https with a host, or a bare host). */
    @JvmStatic
    fun isValidUri(text: String): Boolean {
        val uri = Uri.parse(if (text.contains("://")) text else "https://$text")
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty() && uri.host!!.contains('.')
    }
}
