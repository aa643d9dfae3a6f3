/*
 * Clips the image to a rounded rectangle or an oval at each draw; the setters only store the shape
 * and request a redraw.
 */
package com.norriren.component.ui.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to rounded corners ([setCornerRadius], in px) or to an oval ([setOval]). */
open class LKUIRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    private val bounds = RectF()
    private var cornerRadius = 0f
    private var oval = false

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setOval(oval: Boolean) {
        this.oval = oval
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The oval wins over the radius. With no oval and a radius of zero or less, the image is
        // drawn without clipping.
        if (!oval && cornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        // The bounds are taken from the current size on every draw, so a resize needs no extra
        // call.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (oval) clipPath.addOval(bounds, Path.Direction.CW)
        else clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        // Restoring to the saved count keeps the clip from reaching anything the canvas draws
        // after this view.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
