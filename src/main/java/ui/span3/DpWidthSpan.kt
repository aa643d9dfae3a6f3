/*
 * Inserts a blank horizontal gap of fixed dp width into text. getSize reports the width in pixels,
 * and draw paints nothing.
 */
package ui.span3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.norriren.framework.utils.UIUtils

class DpWidthSpan(private val context: Context, private val widthDp: Float) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        // The width ignores the text and the range, so a span over one character or ten takes the
        // same space.
        return UIUtils.dp2px(context, widthDp)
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
        paint: Paint
    ) {}
}
