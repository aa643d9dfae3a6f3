/*
 * Draws a filled four-point star centred in the view, on top of whatever image the base view has
 * already drawn.
 */
package com.norriren.component.ui.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The assistant's "thinking" mark: a four-point star drawn in the primary colour. */
open class FourPointStarLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3370FF.toInt() }
    private val star = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The tips reach the nearer edges. In a 40×40 view r is 20 and inner is 5, so the tips sit
        // at the four edge midpoints and the waist corners sit 5 px from the centre on each axis.
        val r = minOf(cx, cy)
        val inner = r / 4f
        // The path is reused between draws, so it is cleared first; without reset each draw would
        // add another outline to it.
        star.reset()
        star.moveTo(cx, cy - r)
        star.lineTo(cx + inner, cy - inner)
        star.lineTo(cx + r, cy)
        star.lineTo(cx + inner, cy + inner)
        star.lineTo(cx, cy + r)
        star.lineTo(cx - inner, cy + inner)
        star.lineTo(cx - r, cy)
        star.lineTo(cx - inner, cy - inner)
        star.close()
        canvas.drawPath(star, paint)
    }
}
