/*
 * Builds styled text step by step: appendText and highlight each open a new range over the text,
 * and addColor and addClickSpan attach styles to the most recently opened range. The styles are
 * applied to the underlying SpannableStringBuilder only when build runs, which walks every range
 * in the order it was opened. A style call must come after at least one appendText or highlight,
 * since it reads the last range.
 */
package text.span2

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class SpannableTextBuilder private constructor(private val context: Context) {

    companion object Factory2 {
        fun create(context: Context): SpannableTextBuilder = SpannableTextBuilder(context)
    }

    private var builder = SpannableStringBuilder()

    private class SpanRange {
        var start: Int = 0
        var end: Int = 0
        val spans = mutableListOf<Any>()
    }

    private val spans = mutableListOf<SpanRange>()

    /**
     * Throws if no range has been opened yet.
     */
    private fun currentSpan(): SpanRange = spans[spans.size - 1]

    fun build(): SpannableStringBuilder {
        spans.forEach { range ->
            if (range.spans.size <= 0 || range.start < 0 || range.end < 0) return@forEach
            range.spans.forEach { span ->
                builder.setSpan(span, range.start, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    fun addClickSpan(
        view: TextView,
        function: (String) -> Unit,
        showUnderline: Boolean = false,
    ): SpannableTextBuilder {
        // LinkMovementMethod is what passes touches on to the ClickableSpan, and the transparent
        // highlight hides the colour shown while pressing.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
        val range = currentSpan()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reads the range's text at click time. The range bounds are fixed, so text
                // appended later does not change what is passed.
                function.invoke(
                    builder.subSequence(
                        range.start,
                        range.end
                    ).toString()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                if (!showUnderline) {
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                }
            }
        }
        range.spans.add(clickableSpan)
        return this
    }

    fun appendText(text: String): SpannableTextBuilder {
        builder.append(text)
        spans.add(SpanRange())
        val range = currentSpan()
        // For example, with "ab" already built, appending "cde" gives start 2 and end 5.
        range.start = builder.length - text.length
        range.end = builder.length
        return this
    }

    fun addColor(@ColorRes colorRes: Int): SpannableTextBuilder {
        val foreground = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
        currentSpan().spans.add(foreground)
        return this
    }

    fun highlight(text: String): SpannableTextBuilder {
        // Finds only the first occurrence in the text built so far. For example, highlighting "b"
        // in "abab" covers 1 to 2.
        val start = builder.indexOf(text)
        val end = if (start >= 0) start + text.length else -1
        spans.add(SpanRange())
        val range = currentSpan()
        range.start = start
        range.end = end
        return this
    }
}
