// The app center's screen helpers (com.ss.android.appcenter.common.util): the
// screen's width and height in px.
package com.ss.android.appcenter.common.util

import android.content.Context

object ScreenUtils2 {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
