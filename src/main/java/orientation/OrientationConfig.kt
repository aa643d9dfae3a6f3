package orientation

import com.ss.android.vc.common.utils.DeviceUtils2

/** How the meeting screen turns with the device. */
object OrientationConfig {
    /**
     * Whether a share shown in the speaker's float window goes back to the main window when the
     * screen turns: on phones, whose float window is too small for a turned share.
     */
    @JvmStatic
    fun shouldCollapseFloatWindow(): Boolean = !DeviceUtils2.isPad()
}
