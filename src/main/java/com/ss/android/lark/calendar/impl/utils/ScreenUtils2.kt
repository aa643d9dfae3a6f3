package com.ss.android.lark.calendar.impl.utils

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Screen helpers of the calendar. */
object ScreenUtils2 {
    /**
     * Pads the bottom of the view by the system bars' bottom inset each time insets arrive, on top
     * of the bottom padding it had, so content laid out edge to edge stays above the navigation bar.
     */
    @JvmStatic
    fun applyBottomInsetPadding(view: View) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + inset)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** [dp] in pixels on the system display, rounded. */
    @JvmStatic
    fun toPixelInt(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun toPixelInt(dp: Int): Int = toPixelInt(dp.toFloat())
}
