/*
 * Removes link spans from a range; LinkMatch is a plain value pair with no logic.
 */
package com.ss.android.lark.keyboard.edittext2.utils

import android.text.Spannable
import android.text.style.URLSpan

/** Finds links in editor text and clears their link styling. */
object LinkDetector {

    /** A link found at [start] in a text, with its [text]. */
    data class LinkMatch(val start: Int, val text: String)

    /** Removes the link spans overlapping [start]..[end] of [text]. */
    @JvmStatic
    fun clearUrlStyle(text: Spannable, start: Int, end: Int) {
        /**
         * Any link span overlapping the range is removed whole, including any part that lies
         * outside it.
         */
        text.getSpans(start, end, URLSpan::class.java).forEach { text.removeSpan(it) }
    }
}
