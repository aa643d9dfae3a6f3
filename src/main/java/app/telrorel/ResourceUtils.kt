/*
 * Converts dp to whole pixels, rounding to the nearest pixel.
 */
package app.telrorel

import android.content.Context

/** Resource helpers: dp to px. */
object ResourceUtils {
    fun dipToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
