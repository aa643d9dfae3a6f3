/*
 * Draws a badge drawable in place of a span's text, so a tag sits inline with the words: getSize
 * reserves room for it and draw centres it on the text.
 */
package ui.badge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Shows a tenant tag (a badge drawable, its bounds set) in place of its text, as wide as the
 * badge's right edge and centred on the line's text.
 */
class TenantTagSpan(private val drawable: Drawable) : ReplacementSpan() {
    /**
     * The width is bounds.right, so a left inset in the bounds becomes space before the badge; fm
     * is left unchanged, so the line keeps the text's height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        drawable.bounds.right

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val metrics = paint.fontMetricsInt
        // The ascent is negative, so this is the text's middle: with y 40, ascent -30 and descent
        // 8 it is 40 + (-22) / 2 = 29, and a 20 px badge then gets its top at 19.
        val centre = y + (metrics.ascent + metrics.descent) / 2
        // Saving and restoring keeps the translation from shifting whatever the canvas draws next.
        canvas.save()
        canvas.translate(x, (centre - drawable.bounds.height() / 2).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
