package app.display

import android.content.Context
import android.util.TypedValue

/** Display helpers for the chat's cells. */
object ColorUtils2 {
    /** [dp] in pixels on this display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
