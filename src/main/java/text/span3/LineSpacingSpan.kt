/*
 * Builds a span that forces a line's height, set in pixels through its Builder.
 */
package text.span3

import android.graphics.Paint
import android.text.style.LineHeightSpan

/** Makes its line [height] px tall: the gap between two regions of an OCR text. */
class LineSpacingSpan private constructor(private val height: Int) : LineHeightSpan {
    /**
     * Top and ascent are moved up from bottom and descent, so each pair spans height px: a height
     * of 40 with a descent of 10 gives an ascent of -30.
     */
    override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        fm.top = fm.bottom - height
        fm.ascent = fm.descent - height
    }

    class Builder {
        private var height = 0

        /**
         * The height is truncated, so 12.7 becomes 12; it stays 0 if never set.
         */
        fun height(height: Float): Builder = apply { this.height = height.toInt() }

        fun build(): LineSpacingSpan = LineSpacingSpan(height)
    }
}
