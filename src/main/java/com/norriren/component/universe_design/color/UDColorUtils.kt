/*
 * Looks colours up by resource or by token name, and replaces a colour's alpha.
 */
package com.norriren.component.universe_design.color

import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/** Colours of the design system: by resource, by token name, and with an alpha applied. */
object UDColorUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour resource named by a token ("text-caption" is R.color.text_caption), or 0. */
    @JvmStatic
    fun getColorIdByToken(context: Context, token: String?): Int {
        if (token.isNullOrEmpty()) return 0
        val name = token.replace('-', '_')
        // getIdentifier returns 0 when the app's package has no colour resource of that name.
        return context.resources.getIdentifier(name, "color", context.packageName)
    }

    /** The colour with its alpha set to the fraction (0..1) given. */
    @JvmStatic
    fun getAlphaColor(color: Int, alpha: Float): Int {
        // The fraction is clamped and then rounded: 0.5 gives 128 and 1.5 gives 255. NaN passes
        // the clamp and makes roundToInt throw.
        val a = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        // Only the top byte changes; the red, green and blue bytes are kept.
        return (color and 0x00FFFFFF) or (a shl 24)
    }
}
