/*
 * Converts dp and sp sizes to pixels using the context's display metrics, exposed as Context
 * extensions.
 */
package ui.density

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Int): Int {
    return dpToPxRounded(this, dp)
}

fun Context.spToPx(sp: Int): Float {
    return spToPxFloat(this, sp)
}

private fun dpToPxRounded(context: Context, dp: Int): Int {
    // Rounds to the nearest pixel, so 3dp at density 1.5 gives 4.5, which becomes 5.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
}

private fun spToPxFloat(context: Context, sp: Int): Float {
    // Left unrounded; sp also scales with the user's font size setting.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
}
