package app.device

import android.content.Context

/** Device checks of the minutes' screens; the same rules as the meeting's device helper. */
object DeviceUtils2 {
    @JvmStatic
    fun isTablet(context: Context?): Boolean = com.ss.android.vc.common.utils.DeviceUtils2.isTablet(context)
}
