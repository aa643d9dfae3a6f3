/*
 * An image view clipped to a rounded outline.
 */
package com.valreria.common_ui.widget.roundlayout

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image view clipped to a rounded rect, its corners half the shorter side (a circle for a square view). */
class CustomRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // For a 200 by 100 view the radius is 50, so the short ends are fully round.
                outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 2f)
            }
        }
        // Without this the outline only casts shadows and the image is not clipped.
        clipToOutline = true
    }
}
