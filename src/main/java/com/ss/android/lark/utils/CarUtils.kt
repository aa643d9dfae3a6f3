/*
 * Static device checks. isAnyCar is true when the current UI mode is car or the device has the
 * automotive feature; with no Application it returns false. The maker check compares
 * Build.MANUFACTURER, ignoring case.
 */
package com.ss.android.lark.utils

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

/**
 * Tells car devices (a car UI mode or an automotive system) and the device maker apart.
 */
object CarUtils {
    @JvmStatic
    fun isAnyCar(): Boolean {
        val context: Context = LarkContext.getApplication() ?: return false
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_CAR ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
    }

    @JvmStatic
    fun isXiaomi(): Boolean = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
}
