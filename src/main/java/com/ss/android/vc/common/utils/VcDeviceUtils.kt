package com.ss.android.vc.common.utils

/** The meeting's device checks. */
object VcDeviceUtils {
    /** True on a tablet, where the meeting's dialogs take their pad form. */
    @JvmStatic
    fun isPad(): Boolean = DeviceUtils2.isPad()
}
