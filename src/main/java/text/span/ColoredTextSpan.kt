/*
 * Replaces the covered text with a fixed string, drawn and measured with the span's own paint in a
 * set color and size.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * 定义一行高亮的Span，和高亮颜色
 */
class ColoredTextSpan(
    private val text: String,
    private val textColor: Int,
    private val textSize: Float,
) : ReplacementSpan() {

    private val paint = TextPaint()

    init {
        paint.color = textColor
        paint.textSize = textSize
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Ignores the host text and paint, drawing this.text at x on baseline y.
        canvas.drawText(this.text, x, y.toFloat(), this.paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // The width comes from the same private paint that draw uses; fm is left untouched, so
        // line height stays the host's.
        return this.paint.measureText(this.text).roundToInt()
    }
}
