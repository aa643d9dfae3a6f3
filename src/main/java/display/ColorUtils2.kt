package display

import android.content.Context
import android.util.TypedValue

/** Display sizes of the editor's chrome. */
object ColorUtils2 {
    /** [dp] in pixels on [context]'s display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
