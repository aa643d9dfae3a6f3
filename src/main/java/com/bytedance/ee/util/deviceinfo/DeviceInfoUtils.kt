/*
 * Stateless device checks that read the given context, the build constants or the held
 * application. isPad and isStandardFreeformDevice answer false when their context or application
 * is null, but notUseLarkWebKit answers true for a null context, because a missing asset listing
 * counts as empty.
 */
package com.bytedance.ee.util.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.runtime2.AppContextHolder

/** What the documents need to know of the device: tablet, maker, free-form windows, web kernel. */
object DeviceInfoUtils {
    /** A tablet: the smallest screen width is at least 600 dp. */
    @JvmStatic
    fun isPad(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    /**
     * True when either the manufacturer or the brand string matches the fixed maker name, ignoring
     * case; both are checked because the two values can differ.
     */
    @JvmStatic
    fun isHuawei(): Boolean =
        Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) || Build.BRAND.equals("HUAWEI", ignoreCase = true)

    /** The device offers Android's own free-form window management. */
    @JvmStatic
    fun isStandardFreeformDevice(): Boolean =
        AppContextHolder.application?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT) == true

    /**
     * Whether documents render with the system WebView instead of the app's own web kernel: true
     * when the app carries no kernel of its own (no "lark_webkit" asset folder).
     */
    @JvmStatic
    fun notUseLarkWebKit(context: Context?): Boolean =
        context?.assets?.list("lark_webkit").isNullOrEmpty()
}
