/*
 * Clips what the children draw to a rounded rectangle the size of the layout; the int setter turns
 * its value into the float radius and redraws.
 */
package com.norriren.component.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose children are clipped to rounded corners of [setRadiusInPx]. */
open class LKUIRoundableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val clipPath = Path()
    private val bounds = RectF()
    private var radius = 0f

    fun setRadiusInPx(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setRadiusInPx(radius: Int) = setRadiusInPx(radius.toFloat())

    /**
     * Clipping in dispatchDraw affects only the children. The layout's own background is drawn
     * before this step and keeps square corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // A radius of zero or less draws the children unclipped.
        if (radius <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // Restoring to the saved count ends the clip once the children are drawn.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
