/*
 * Reads colours and dp sizes using a context's resources and density.
 */
package ui.util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colours and sizes read from a context's resources.
 */
object ViewUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Adding 0.5 before truncating rounds positive values: 3 dp at density 2.625 is 7.875, which
     * gives 8.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
