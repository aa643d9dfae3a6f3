/*
 * Builds rounded-rectangle StateListDrawable backgrounds whose fill changes while pressed.
 * createStateDrawable takes two resolvable colors. createAlphaStateDrawable derives its pressed
 * color by compositing a translucent overlay over the base color, then delegates to
 * createStateDrawable.
 */
package ui.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.ColorUtils
import app.color3.ColorResolver
import com.norriren.component.universe_design.color.UDColorUtils

object ShapeDrawables {

    fun createStateDrawable(
        context: Context,
        radius: Float,
        normalColor: ColorResolver,
        pressedColor: ColorResolver,
    ): StateListDrawable {
        return StateListDrawable().apply {
            val normalDrawable = GradientDrawable().apply {
                setColor(normalColor.resolve(context))
                cornerRadius = radius
            }
            val pressedDrawable = GradientDrawable().apply {
                setColor(pressedColor.resolve(context))
                cornerRadius = radius
            }
            // Order matters: StateListDrawable picks the first entry that matches, and an empty
            // state set matches every state. If the normal entry came first, the pressed color
            // would never show.
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(), normalDrawable)
        }
    }

    fun createAlphaStateDrawable(
        context: Context,
        radius: Float,
        baseColor: ColorResolver,
        overlayColor: ColorResolver,
        alphaFraction: Float,
    ): StateListDrawable {
        val pressOverlay = UDColorUtils.getAlphaColor(
            overlayColor.resolve(context),
            alphaFraction
        )
        // compositeColors lays the translucent overlay on top of the base color. If the overlay
        // ends up half transparent over an opaque base, the result lies midway between the two
        // colors.
        val pressedColor = ColorUtils.compositeColors(
            pressOverlay,
            baseColor.resolve(context)
        )
        return createStateDrawable(
            context,
            radius,
            baseColor,
            ColorResolver.FixedColor(pressedColor),
        )
    }
}
