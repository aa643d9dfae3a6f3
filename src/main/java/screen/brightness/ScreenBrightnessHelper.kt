/*
 * Sets or clears a brightness override for one Activity's window by assigning its layout
 * attributes back to it.
 */
package screen.brightness

import android.app.Activity
import android.view.WindowManager

object ScreenBrightnessHelper {

    /**
     * 设置当前页面的屏幕亮度，范围为 0.0～1.0（0=最暗，1=最亮）
     * 仅影响当前页面，不影响系统全局
     */
    fun setBrightness(activity: Activity, brightness: Float) {
        // Out-of-range input is clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val value = brightness.coerceIn(0f, 1f)
        activity.window.attributes = activity.window.attributes.apply {
            screenBrightness = value
        }
    }

    /**
     * 恢复系统默认亮度（跟随系统设置）
     */
    fun resetBrightness(activity: Activity) {
        activity.window.attributes = activity.window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
    }
}
