package com.ss.android.lark.search.ui.result.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ss.android.lark.search.dto.info.TagContent

/**
 * Colours the highlighted segments of a search result's text and shows it.
 */
object TagSpanHelper {
    /**
     * Colours every occurrence (case ignored) of each highlighted segment ("h" tag) in text with
     * color, then sets the text on the view.
     */
    @JvmStatic
    fun applyTagSpans(text: SpannableStringBuilder, view: TextView, tags: List<TagContent>?, color: Int) {
        tags?.filter { it.tag == TagContent.TAG_HIGHLIGHT && it.content.content.isNotEmpty() }?.forEach { tag ->
            val word = tag.content.content
            var start = text.indexOf(word, ignoreCase = true)
            while (start >= 0) {
                text.setSpan(ForegroundColorSpan(color), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(word, start + word.length, ignoreCase = true)
            }
        }
        view.text = text
    }
}
