/*
 * One shared instance behind a private constructor; at density 2.625, 10 dp gives 26.25 + 0.5 =
 * 26.75, truncated to 26.
 */
package com.norriren.common_selection

import android.content.Context

/** Converts the selection's sizes from dp to pixels of the screen. */
class DensityUtils private constructor() {
    /** [dp] in whole pixels, rounded to the nearest. */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        @JvmStatic
        val instance = DensityUtils()
    }
}
