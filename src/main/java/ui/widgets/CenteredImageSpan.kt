/*
 * Draws an ImageSpan's drawable centred on the middle of the text line rather than resting on the
 * baseline.
 */
package ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int,
                      end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetricsInt = paint.fontMetricsInt
        // The midpoint of ascent and descent, minus half the drawable height: with y 100, ascent
        // -40, descent 10 and bounds bottom 20, transY is 75, so the drawable spans 75 to 95.
        val transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2f
                - drawable.bounds.bottom / 2f)

        canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
