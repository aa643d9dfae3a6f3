/*
 * Decides whether the global font feature may run. isEnabled() is true only when both the support
 * flag and the local switch are true. The support flag is computed once, when the object
 * initializes, by shouldCloseHook(), which logs its decision. setEnabled() changes only the
 * switch, so an unsupported device stays disabled whatever value is set.
 */
package platform.display

import android.os.Build
import com.norriren.framework.utils.RomUtils
import com.ss.android.lark.log.Log
import app.report7.ModuleLogger

@Suppress("PrivatePropertyName")
object GlobalFontFgUtil {
    private const val TAG = "GlobalFontFgUtil"

    /**
     * 是否支持全局字体
     *
     * vivo 且 SDK 低于 34（Android 14）时不支持，其他情况不限制；只在初始化时计算一次
     */
    private val supported: Boolean = !shouldCloseHook()

    /**
     * 本地开关
     */
    private var enabled = true

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return supported && enabled
    }

    /**
     * 是否低于 Android 14（SDK 34）
     */
    private fun isBelowAndroid14(): Boolean {
        val isBefore = Build.VERSION.SDK_INT < 34
        ModuleLogger.recordCallSite("modules/platform/display-manager/", TAG, "38")
        Log.i(TAG, "sdk version is " + Build.VERSION.SDK_INT)
        return isBefore
    }

    private fun shouldCloseHook(): Boolean {
        val isVivo = RomUtils.D()
        if (isVivo) {
            ModuleLogger.recordCallSite("modules/platform/display-manager/", TAG, "27")
            Log.i(TAG, "vivo font hook close")
        }
        // The && short-circuits, so the SDK check and its log run only when RomUtils.D() is true;
        // e.g. D() true on SDK 33 gives true, on SDK 34 false.
        val needClose = isVivo && isBelowAndroid14()
        ModuleLogger.recordCallSite("modules/platform/display-manager/", TAG, "33")
        Log.i(TAG, "global font Android 14 close $needClose")
        return needClose
    }
}
