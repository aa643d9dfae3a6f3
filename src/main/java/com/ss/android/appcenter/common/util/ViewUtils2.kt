// The app center's view helpers (com.ss.android.appcenter.common.util): strings,
// drawables and dp to px.
package com.ss.android.appcenter.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Thin wrappers over context resources, plus dp to px conversion.
 */
object ViewUtils2 {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /**
     * Uses the system display density, not the context's; adding 0.5 rounds, e.g. 10 dp at density
     * 2.75 is 27.5, which becomes 28.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
