/*
 * Decides whether an activity runs in split screen or a free window. On API 24 and later it checks
 * multi-window mode, counting it on freeform-capable devices only when the window is not freeform.
 * While the crash guard is on, it reads the system flag through a try/catch. Otherwise it falls
 * back to parsing the configuration text for a windowing-mode marker. The guard state is read from
 * a service switch on each call and defaults to on if that read fails.
 */
package ui.window

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import com.bytedance.ee.util.deviceinfo.DeviceInfoUtils
import com.ss.android.lark.base.embedded.EmbeddedHelper
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.MultiWindowHelper

/**
 * 多窗口相关工具类（包括分屏，自由窗口等）。
 */
object KeyboardMultiWindowUtil {

    /**
     * 判断是否运行在分屏或自由窗口模式。
     */
    fun isInMultiWindow(activity: Activity): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            isMultiWindowActive(activity) -> true
        // Reached when the API check fails or reports no multi-window; only devices passing the
        // EmbeddedHelper brand check fall back to the configuration parse.
        EmbeddedHelper.isOppo() && isFreeformWindow(activity) -> true
        else -> false
    }

    /**
     * 判断多窗口状态；开启崩溃保护时，通过安全方式读取系统的多窗口状态。
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun isMultiWindowActive(activity: Activity): Boolean {
        if (!isCrashGuardActive()) {
            // 未开启保护时直接读取系统返回值
            return (activity.isInMultiWindowMode && !MultiWindowHelper.isFreeformCapableDevice())
                || isSplitScreenActive(activity)
        }
        // The guarded path reads the mode once, and a thrown error counts as not being in
        // multi-window; the guarded and unguarded paths accept the same cases.
        val isInMultiWindowMode = safeIsInMultiWindowMode(activity)
        if (isInMultiWindowMode && !MultiWindowHelper.isFreeformCapableDevice()) {
            return true
        }

        // On freeform-capable devices multi-window counts only when the window is not in
        // freeform mode (split screen).
        if (MultiWindowHelper.isFreeformCapableDevice() && isInMultiWindowMode && !MultiWindowHelper.isInFreeformMode(activity)) {
            return true
        }

        return false
    }

    /**
     * 判断是否处于自由窗口模式。
     */
    fun isFreeformWindow(activity: Activity): Boolean {
        // Without resources or a configuration, the window is treated as not freeform.
        val config = activity.resources?.configuration ?: return false
        return when {
            // Branches are tried in order, so devices matching the first check never use the
            // brand-specific markers.
            DeviceInfoUtils.isStandardFreeformDevice() || MultiWindowHelper.isFreeformCapableDevice() ->
                config.toString().contains("mWindowingMode=freeform")
            DeviceInfoUtils.isHuawei() -> config.toString()
                .contains("mWindowingMode=hwMultiwindow-freeform")
            EmbeddedHelper.isOppo() -> config.toString()
                .contains(
                    "mWindowingMode=100"
                )
            else -> false
        }
    }

    /**
     * 判断分屏模式。
     */
    private fun isSplitScreenActive(activity: Activity): Boolean {
        return MultiWindowHelper.isFreeformCapableDevice() && activity.isInMultiWindowMode &&
            !MultiWindowHelper.isInFreeformMode(activity)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun safeIsInMultiWindowMode(activity: Activity): Boolean {
        return try {
            activity.isInMultiWindowMode
        } catch (e: Throwable) {
            Log.e(
                "KeyboardMultiWindowUtil",
                "safeIsInMultiWindowMode failed," +
                    " custom_error=lark_crash_keyboard_multi_window_mode_guarded" +
                    ", brand=${Build.BRAND}, manufacturer=${Build.MANUFACTURER}" +
                    ", model=${Build.MODEL}, sdk=${Build.VERSION.SDK_INT}, display=${Build.DISPLAY}",
                e, true
            )
            false
        }
    }

    private fun isCrashGuardActive(): Boolean {
        return try {
            !SyvoRiaModule
                .getSyvoRiaService()
                .isEnable(
                    "lark.android.disable_keyboard_multi_window_mode_crash_guard"
                )
        } catch (e: Throwable) {
            Log.e(
                "KeyboardMultiWindowUtil",
                "read multi-window mode crash guard fg failed",
                e,
                true
            )
            // If the switch cannot be read, protection stays on.
            true
        }
    }
}
