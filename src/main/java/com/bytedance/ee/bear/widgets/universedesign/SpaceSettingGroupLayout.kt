/*
 * A vertical group of rows drawn on a single white card whose corner radius can be changed at run
 * time.
 */
package com.bytedance.ee.bear.widgets.universedesign

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

/** The documents' group of setting rows on one rounded card. */
class SpaceSettingGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * An opaque white fill with no corner radius until setItemCornerRadius is called.
     */
    private val card = GradientDrawable().apply { setColor(0xFFFFFFFF.toInt()) }

    init {
        orientation = VERTICAL
        background = card
    }

    /**
     * The radius is in pixels. Changing the drawable in place needs the invalidate call to redraw
     * it.
     */
    fun setItemCornerRadius(radiusPx: Int) {
        card.cornerRadius = radiusPx.toFloat()
        invalidate()
    }
}
