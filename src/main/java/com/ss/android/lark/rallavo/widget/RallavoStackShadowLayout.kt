/*
 * A frame whose 8dp elevation draws the card's shadow; the shadow colour can be set on Android P
 * and later.
 */
package com.ss.android.lark.rallavo.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sheet's card: its content over a shadow of the given colour. */
class RallavoStackShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        elevation = 8 * resources.displayMetrics.density
    }

    fun setShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = color
            outlineSpotShadowColor = color
        }
        // Colour 0 also sets the elevation to 0, so the shadow goes on every version, including
        // those below P where the colour can't be set.
        if (color == 0) elevation = 0f
    }
}
