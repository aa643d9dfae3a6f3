package com.norriren.component.universe_design.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norriren.component.universe_design.dimension.UDDimension

/** Icons of the design system: the drawable, tinted in a colour and sized when asked. */
object UDIconUtils {
    @JvmStatic
    fun getIconDrawable(context: Context, iconRes: Int): Drawable =
        ContextCompat.getDrawable(context, iconRes)!!.mutate()

    @JvmStatic
    fun getIconDrawable(context: Context, iconRes: Int, color: Int): Drawable =
        getIconDrawable(context, iconRes).apply { setTint(color) }

    @JvmStatic
    fun getIconDrawable(context: Context, iconRes: Int, color: Int, size: UDDimension): Drawable =
        sized(context, getIconDrawable(context, iconRes, color), size)

    @JvmStatic
    fun getIconDrawable(context: Context, iconRes: Int, size: UDDimension): Drawable =
        sized(context, getIconDrawable(context, iconRes), size)

    private fun sized(context: Context, drawable: Drawable, size: UDDimension): Drawable = drawable.apply {
        val px = size.toPixels(context)
        setBounds(0, 0, px, px)
    }
}
