/*
 * Reserves a fixed horizontal gap, given in dp, inside text and draws nothing in it.
 */
package text.span4

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.android.ttcjpaysdk.base.ktextension.dpToPx

/**
 * 占位符
 */
class FixedWidthSpan(private val width: Int) : ReplacementSpan() {
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the gap adds width without changing the line height.
        return dpToPx(width)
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
    ) {
        // 占位符不需要绘制
    }
}
