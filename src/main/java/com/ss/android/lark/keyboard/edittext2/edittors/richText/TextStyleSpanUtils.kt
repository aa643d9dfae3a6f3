/*
 * Turns a few style keys into Android character spans; unknown keys and values lay nothing.
 */
package com.ss.android.lark.keyboard.edittext2.edittors.richText

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/** Lays a rich text element's style (its style map, CSS-like) on text as spans. */
object TextStyleSpanUtils {

    /**
     * Lays the styles of [style] on [text] from [start] to [end]: `fontWeight: bold`,
     * `fontStyle: italic`, and `textDecoration` holding `underline` and/or `lineThrough`. A null or
     * empty style, or an empty range, lays nothing.
     */
    @JvmStatic
    fun applyStyle(text: Spannable, start: Int, end: Int, style: Map<String, String>?, context: Context?) {
        if (style.isNullOrEmpty() || start >= end) return
        // Exclusive at both ends, so text typed at either edge of the range does not take on the
        // style.
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        // Values must match exactly, so "Bold" or a numeric weight lays no span.
        if (style["fontWeight"] == "bold") text.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
        if (style["fontStyle"] == "italic") text.setSpan(StyleSpan(Typeface.ITALIC), start, end, flags)
        // The decoration is matched as a substring, so "underline lineThrough" lays both spans; a
        // missing key becomes empty and lays neither.
        val decoration = style["textDecoration"].orEmpty()
        if ("underline" in decoration) text.setSpan(UnderlineSpan(), start, end, flags)
        if ("lineThrough" in decoration) text.setSpan(StrikethroughSpan(), start, end, flags)
    }
}
