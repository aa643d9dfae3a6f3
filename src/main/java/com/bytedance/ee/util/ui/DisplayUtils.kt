package com.bytedance.ee.util.ui

import android.content.Context
import com.ss.android.lark.utils.StatusBarUtil

/** Display sizes of the documents' pages. */
object DisplayUtils {
    /** The status bar's height in pixels (0 without a context). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = StatusBarUtil.getStatusBarHeight(context)
}
