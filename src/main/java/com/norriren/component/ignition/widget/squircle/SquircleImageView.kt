/*
 * Clips everything the view draws, its background included, to a rounded rectangle. The corner
 * radius is 30% of the shorter side. The path and rectangle are reused on every draw instead of
 * being allocated each frame.
 */
package com.norriren.component.ignition.widget.squircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image (and its background) clipped to a squircle: a square with softly rounded corners. */
open class SquircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clip = Path()
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // For a 100×60 view the radius is 60 × 0.3 = 18 px.
        val radius = minOf(width, height) * CORNER_RATIO
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // Saving here and restoring to this count afterwards confines the clip to this view's
        // drawing.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val CORNER_RATIO = 0.3f
    }
}
