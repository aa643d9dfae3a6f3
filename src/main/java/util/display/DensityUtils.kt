/*
 * Converts between dp and pixels using the context's display metrics; dpToPx rounds to the nearest
 * pixel.
 */
package util.display

import android.content.Context
import android.util.DisplayMetrics

object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun pxToDp(context: Context, px: Int): Int {
        // Density here is densityDpi over 160, and the result is truncated toward zero.
        val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return (px / density ).toInt()
    }
}
