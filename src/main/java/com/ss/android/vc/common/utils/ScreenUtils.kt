package com.ss.android.vc.common.utils

import android.content.Context

/** The meeting's screen measures. */
object ScreenUtils {
    /** The screen's width in px, as [context]'s resources see it. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = DeviceUtils2.getScreenWidth(context)
}
