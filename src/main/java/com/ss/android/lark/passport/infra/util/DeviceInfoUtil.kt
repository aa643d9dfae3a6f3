package com.ss.android.lark.passport.infra.util

import android.os.Build

/** What the passport tells of the device it runs on. */
object DeviceInfoUtil {
    /** The device's maker and model, then its Android version, e.g. "Google Pixel 8/35". */
    @JvmStatic
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL}/${Build.VERSION.SDK_INT}"
}
