/*
 * Switches the status bar icon tint through WindowCompat's insets controller; a null activity does
 * nothing.
 */
package com.ss.android.lark.mm.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/** The minutes' status bar appearance. */
object ImmersiveUtils {
    /** Dark status bar icons on a light bar when [light], light icons otherwise. */
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
