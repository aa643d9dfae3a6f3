/*
 * Static window tweaks for an activity's status bar; every method does nothing for a null
 * activity, and the height lookup returns 0 for a null context.
 */
package com.ss.android.lark.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * The status bar of an activity's window: its height, shown or hidden, transparent over the
 * content.
 */
object StatusBarUtil {
    /** The status bar's height in pixels (0 where the system names none). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = (context ?: return 0).resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The content is drawn under a transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        // A translucent status flag would override statusBarColor, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Or-ing keeps the flags already set. LAYOUT_FULLSCREEN lets content go under the bar, and
        // LAYOUT_STABLE keeps insets steady when bars hide.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun showStatusBar(activity: Activity?) {
        // FLAG_FULLSCREEN hides or shows the bar itself, unlike setTransparent, which keeps the
        // bar and draws under it.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun hideStatusBar(activity: Activity?) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
