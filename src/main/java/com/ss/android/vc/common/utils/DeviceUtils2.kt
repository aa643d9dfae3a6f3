package com.ss.android.vc.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import com.ss.android.vc.dependency.AppContextProvider

/** Screen and device facts for the meeting layouts, read from the application context unless one is given. */
object DeviceUtils2 {
    private const val PAD_SMALLEST_WIDTH_DP = 600
    private const val GB = 1024L * 1024L * 1024L
    private const val DEVICE_PREFS = "vc_device_settings"

    private val context: Context get() = AppContextProvider.getAppContext()

    @JvmStatic
    fun isTablet(): Boolean = isTablet(context)

    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context ?: this.context).resources.configuration.smallestScreenWidthDp >= PAD_SMALLEST_WIDTH_DP

    @JvmStatic
    fun isPad(): Boolean = isTablet()

    @JvmStatic
    fun pad(): Boolean = isTablet()

    /** Same as [isPad]. */
    @JvmStatic
    fun W(): Boolean = isTablet()

    @JvmStatic
    fun isLandscape(): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun getScreenWidth(): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: this.context).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = getScreenHeight(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context ?: this.context).resources.displayMetrics.heightPixels

    /** The width of the display that [activity] shows on. */
    @JvmStatic
    fun getDisplayWidth(activity: Activity?): Int {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics) ?: return getScreenWidth()
        return metrics.widthPixels
    }

    /** The full height of the display, system bars included. */
    @JvmStatic
    fun getRealScreenHeight(context: Context?): Int {
        val windowManager = (context ?: this.context).getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight(context)
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    @JvmStatic
    fun getStatusBarHeight(): Int = getStatusBarHeight(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = (context ?: this.context).resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    private fun totalMemory(): Long {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem
    }

    /** At least eight cores and 6 GB of memory. */
    @JvmStatic
    fun isHighLevelDevice(): Boolean = Runtime.getRuntime().availableProcessors() >= 8 && totalMemory() >= 6 * GB

    /** Not high level, with at least four cores and 3 GB of memory. */
    @JvmStatic
    fun isMiddleLevelDevice(): Boolean =
        !isHighLevelDevice() && Runtime.getRuntime().availableProcessors() >= 4 && totalMemory() >= 3 * GB

    /** The receiving audio pipeline runs on devices of middle level and above. */
    @JvmStatic
    fun isAudioProcessingEnabled(): Boolean = isHighLevelDevice() || isMiddleLevelDevice()

    private fun deviceSetting(key: String, default: Boolean): Boolean =
        context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE).getBoolean(key, default)

    /** This device's setting; on unless it was turned off. */
    @JvmStatic
    fun isMyAiStatusEnabled(): Boolean = deviceSetting("my_ai_status_enabled", true)

    /** This device's setting: a pad that shows the phone layout. */
    @JvmStatic
    fun isPhoneLayoutForced(): Boolean = deviceSetting("phone_layout_forced", false)

    /** This device's setting: interpretation's quick switch turned off. */
    @JvmStatic
    fun isQuickSwitchDisabled(): Boolean = deviceSetting("quick_switch_disabled", false)
}
