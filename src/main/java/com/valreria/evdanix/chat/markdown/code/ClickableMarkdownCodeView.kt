/*
 * A frame layout for a markdown code block, with a static test of its info string: the first word,
 * trimmed and lowercased, must be html, svg or mermaid.
 */
package com.valreria.evdanix.chat.markdown.code

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A code block of an answer, which opens its full-screen detail on a click. */
class ClickableMarkdownCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * For example, " Mermaid graph" gives mermaid and passes, while null or an empty string
         * fails.
         */
        private val previewable = setOf("html", "svg", "mermaid")

        /** Whether a code block of this info string (its language) can be shown rendered. */
        @JvmStatic
        fun canBePreviewed(codeInfo: String?): Boolean =
            codeInfo?.trim()?.substringBefore(' ')?.lowercase() in previewable
    }
}
