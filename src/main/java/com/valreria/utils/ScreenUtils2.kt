package com.valreria.utils

import android.content.Context

/** The screen's measures. */
object ScreenUtils2 {
    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
