/*
 * Screen queries for keyboard layout. One gives the window height left above the input method. The
 * other decides whether the device should be laid out as a large screen, based on screen size
 * class, tablet detection or a folded-posture setting.
 */
package ui.window

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.provider.Settings
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.WindowMetricsCalculator
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger
import com.norriren.framework.utils.DeviceUtils
import com.ss.android.lark.base.embedded.EmbeddedHelper

object KeyboardScreenUtil {

    /**
     * 获取可用屏幕高度
     *
     * @param activity 对应Activity
     * @return 可用屏幕高度
     */
    fun getVisibleScreenHeight(activity: Activity): Int {
        val currentBounds: Rect = WindowMetricsCalculator
            .getOrCreate()
            .computeCurrentWindowMetrics(activity)
            .bounds

        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.ime())

        // Example: bounds 2400 high with an IME bottom inset of 900 gives 1500; with no root
        // insets, such as a detached decor view, the full height is returned.
        return currentBounds.height() - (insets?.bottom ?: 0)
    }

    /**
     * 根据设备姿态判断是否按大屏处理
     *
     * @param context 上下文
     * @return 满足条件则返回 true
     */
    private fun isFoldedPosture(context: Context): Boolean {
        // Posture counts only when embedded mode is enabled; a missing setting reads as 0 and
        // gives false.
        return EmbeddedHelper.isEmbeddedEnabled()
            && if (EmbeddedHelper.isOppo()) {
                // OPPO 设备通过 oplus_system_device_state 属性判断
                (Settings.Global.getInt(context.contentResolver,"oplus_system_device_state",0) == 3)
            } else {
                (Settings.Global.getInt(context.contentResolver,  "device_posture", 0) == 3)
            }
    }

    /**
     * 是否是大屏设备
     *
     * @param context 上下文
     * @return 是大屏则返回 true
     */
    fun isLargeScreen(context: Context?): Boolean {
        if (context == null) {
            AppBrandLogger.w("KeyboardScreenUtil", "context can't be null")
            return false
        }
        val configurationLocal = context.resources.configuration
        // Comparing the masked size bits against LARGE with at least-or-equal also accepts XLARGE
        // layouts.
        val isLargeScreen = (Configuration.SCREENLAYOUT_SIZE_LARGE <=
            (configurationLocal.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK))
        return (isLargeScreen || DeviceUtils.isPad()
            || isFoldedPosture(context)
        )
    }
}
