/*
 * Sets an outline provider that reads radius on every outline request, and turns on clipping to
 * that outline, so children are cut to the rounded rect.
 */
package com.bytedance.ee.bear.facade.common.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame whose content is clipped to rounded corners ([radius] pixels, 8dp at first). */
open class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * 8dp in pixels; for example, density 2.0 gives 16.
     */
    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            // Asks for a new outline; without this, the new radius would show only when the
            // outline is rebuilt for some other reason.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
