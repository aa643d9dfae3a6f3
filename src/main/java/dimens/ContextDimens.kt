package dimens

import android.content.Context
import android.util.TypedValue

/** The pixels of a length in dp on this context's screen. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
