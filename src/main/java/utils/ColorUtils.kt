package utils

import android.content.Context
import android.util.TypedValue

/** Size helpers used when drawing colour shapes. */
object ColorUtils {
    /** [dp] in pixels for the context's display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
