/*
 * Converts dp to pixels by display density, e.g. 16 dp at density 2.0 gives 32.0, and reads
 * dimension resources as whole pixels.
 */
package dimens

import android.content.Context
import android.util.TypedValue

/**
 * Sizes in pixels on the context's display: dp converted, dimension resources read.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, resId: Int): Int =
        context.resources.getDimensionPixelSize(resId)
}
