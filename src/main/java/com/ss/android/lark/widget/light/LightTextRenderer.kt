/*
 * Adds spans for mention and link ranges onto text when light rendering is enabled. One shared
 * instance serves every caller and keeps no state.
 */
package com.ss.android.lark.widget.light

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import com.ss.android.lark.widget.span.SpanInfo
import spannable.SpannableBuilder

/**
 * Lays the recognised spans of a text on it: links open their address, mentions show bold. With
 * light rendering off (no config, or not enabled) the text comes back plain.
 */
class LightTextRenderer private constructor() {

    fun render(context: Context?, text: CharSequence?, spans: List<SpanInfo>, config: LightConfig?): CharSequence {
        val source = text ?: ""
        // When light rendering is off the result is a String, so any spans already on the text are
        // dropped too.
        if (config == null || !config.enabled) return source.toString()
        val builder = SpannableBuilder(source)
        for (span in spans) {
            // Skips ranges that fall outside the text or are empty: start 3, end 3 is skipped, and
            // so is end 10 on a 5-character text.
            if (span.start < 0 || span.end > builder.length || span.start >= span.end) continue
            val what: Any = when (span.type) {
                SpanInfo.Type.AT -> StyleSpan(Typeface.BOLD)
                // This when has no else, so each new span type needs a branch here before it
                // compiles.
                SpanInfo.Type.ANCHOR, SpanInfo.Type.URL -> URLSpan(span.value)
            }
            builder.setSpan(what, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    companion object {
        private val instance = LightTextRenderer()

        @JvmStatic
        fun getInstance(): LightTextRenderer = instance
    }
}
