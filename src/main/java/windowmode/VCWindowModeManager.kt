/*
 * Keeps the window's last size in dp and the VCWindowMode derived from it in one shared object.
 * When the pad multi-window feature is on, computeWindowSize measures the current window bounds,
 * and applyWindowSize sorts width and height into size classes, picks the mode, may correct it for
 * older pads and notifies every registered listener. When the feature is off, the mode comes
 * instead from whether the device is a pad and its width style, and listeners are not told. Views
 * read windowMode, windowScale and the changed flags after these calls to decide what to redraw.
 */
package windowmode

import android.app.Activity
import android.os.Build
import androidx.window.layout.WindowMetricsCalculator
import app.floatmenu.listener.WindowModeController
import app.floatmenu.listener.WindowModeListener
import com.ss.android.vc.common.utils.ActivityUtils2
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.framework.window.VCWindowHeightMode
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.framework.window.VCWindowWidthMode
import com.ss.android.vc.meeting.module.orientation.pad.PadUIStyle
import com.ss.android.vc.usercomponent.ForegroundUser
import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode as BreakpointVCWindowMode
import com.ss.vc.base.platform.impl.Logger
import ui.pad.PadOrientationHandler
import ui.pad.PadStyleManager

object VCWindowModeManager: WindowModeController {

    /**
     * Set by each size pass or by setPreviousWindowMode, and compared with the current mode in
     * isPreviousWindowPad.
     */
    private var previousWindowMode: VCWindowMode? = null

    /**
     * The previous values let isWidthChanged and isHeightChanged report what the last pass
     * changed; the disabled path of computeWindowSize resets them to zero.
     */
    private var previousHeight = 0f

    private var height = 0f

    private var previousWidth = 0f
    private var width = 0f
    /**
     * Width divided by height of the last measured window, exposed as windowScale; a value above 1
     * means the window is wider than tall.
     */
    private var aspectRatio = 1.0f

    private val listeners: MutableList<WindowModeListener> = mutableListOf()

    var windowMode: VCWindowMode = VCWindowMode.MobileP
        /**
         * The JvmName gives this getter a different JVM name, so it does not clash with the
         * explicit getWindowMode() below.
         */
        @JvmName("currentWindowMode") get
        private set

    /** The current window mode, as the pad popups ask for it. */
    fun getWindowMode(): VCWindowMode = windowMode

    private var horizontalSizeClass: VCWindowWidthMode = VCWindowWidthMode.WidthCompact
    private var verticalSizeClass: VCWindowHeightMode = VCWindowHeightMode.HeightCompact

    val windowScale: Float
        get() = aspectRatio

    /**
     * Acts only when the mode is MobileL (isAttached) and system properties report a pad; then the
     * pad style for the width in dp gives PadL or PadP, and any other style leaves MobileL.
     */
    private fun fitOldDevice() {
        if (isAttached && PadOrientationHandler.isPadFromSystemProperties()) {
            Logger.logInfo("VCWindowModeManager", "[fitOldDevice]:", "isPadInProperties")

            windowMode = when (PadStyleManager.styleForWidthDp(width)) {
                PadUIStyle.NORMAL -> VCWindowMode.PadL
                PadUIStyle.R -> VCWindowMode.PadP
                else -> VCWindowMode.MobileL
            }

        }
    }

    /**
     * These flags each read the current mode: isShowing is any pad mode, isExpanded is PadL,
     * isDragging is PadP, isAttached is MobileL and isFloating is MobileP.
     */
    override val isShowing: Boolean
        get() = windowMode == VCWindowMode.PadL || windowMode == VCWindowMode.PadP

    override val isExpanded: Boolean
        get() = windowMode == VCWindowMode.PadL

    override val isDragging: Boolean
        get() = windowMode == VCWindowMode.PadP

    override val isAttached: Boolean
        get() = windowMode == VCWindowMode.MobileL

    override val isFloating: Boolean
        get() = windowMode == VCWindowMode.MobileP

    // 主 project的VCWindowMode整合
    val breakpointMode: BreakpointVCWindowMode
        get() {
            // One entry per mode, so the when expression needs no else branch.
            return when(windowMode) {
                VCWindowMode.MobileP -> BreakpointVCWindowMode.MOBILE_P
                VCWindowMode.MobileL -> BreakpointVCWindowMode.MOBILE_L
                VCWindowMode.PadP -> BreakpointVCWindowMode.PAD_P
                VCWindowMode.PadL -> BreakpointVCWindowMode.PAD_L
            }
        }

    /**
     * All three checks must pass: the flag equals 1, the feature is not disabled, and the running
     * SDK level is at least the configured minimum.
     */
    fun isMultiWindowSupported(): Boolean {
        val padSettings = ForegroundUser.getForegroundUser().getPadSettings()
        // 判断开关是否开启
        if (padSettings.getNewWindowFlag()!= 1) {
            return false
        }
        // 判断禁用配置
        if (padSettings.isNewWindowDisabled()) {
            return false
        }
        // 判断系统版本
        return Build.VERSION.SDK_INT >= padSettings.getMinSdkVersion()
    }

    fun isMobile(): Boolean {
        return windowMode == VCWindowMode.MobileL || windowMode == VCWindowMode.MobileP
    }

    fun isPad(): Boolean = windowMode == VCWindowMode.PadL || windowMode == VCWindowMode.PadP

    fun isPreviousWindowPad(): Boolean {
        return isPadTransition(previousWindowMode)
    }

    val windowWidth get() = width

    val isHeightChanged get() = previousHeight != height

    val isWidthChanged get() = previousWidth != width

    /**
     * 状态码是否由pad/Mobile状态切换至另一个状态
     */
    fun isPadTransition(windowMode: VCWindowMode?): Boolean {
        // True only when the given mode and the current one are in different families, e.g.
        // MobileP given while the current mode is PadL; a null mode gives false.
        if(windowMode!=null && windowMode == VCWindowMode.MobileP || windowMode == VCWindowMode.MobileL) {
            return this.windowMode==VCWindowMode.PadP || this.windowMode==VCWindowMode.PadL
        } else if(windowMode!=null && windowMode == VCWindowMode.PadP || windowMode == VCWindowMode.PadL) {
            return this.windowMode==VCWindowMode.MobileL || this.windowMode==VCWindowMode.MobileP
        }
        return false
    }

    fun setPreviousWindowMode(mode: VCWindowMode?) {
        previousWindowMode = mode
    }

    override fun addListener(listener: WindowModeListener) {
        // A listener already registered is ignored; a new one is told the current mode and the
        // last size at once, with the sizes truncated to whole dp.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            listener.onWindowModeChanged(breakpointMode)
            // 添加listener后，立刻同步此前窗口尺寸
            listener.onSizeChanged(width.toInt(), height.toInt())
        }
    }

    override fun removeListener(listener: WindowModeListener) {
        listeners.remove(listener)
    }

    val isWindowSizeChanged get() = isWidthChanged || isHeightChanged

    fun computeWindowSize(activity: Activity) {
        // On the disabled path the previous values are cleared, so the change flags compare
        // against zero; only a pad gets a new width, from the screen width in dp, and height and
        // listeners are left as they were.
        if (!isMultiWindowSupported()) {
            previousWindowMode = null
            previousWidth = 0f
            previousHeight = 0f
            windowMode = if (DeviceUtils2.isPad()) {
                val screenWidthPx = DeviceUtils2.getScreenWidth(activity)
                this.width = screenWidthPx / activity.resources.displayMetrics.density
                when (PadStyleManager.styleForWidthPx(screenWidthPx)) {
                    PadUIStyle.NORMAL -> VCWindowMode.PadL
                    PadUIStyle.R -> VCWindowMode.PadP
                    else -> VCWindowMode.MobileP
                }
            } else {
                VCWindowMode.MobileP
            }
            Logger.logInfo("VCWindowModeManager", "[computeWindowSize]", " disable, mode: $windowMode")
            return
        }
        val timestamp = System.currentTimeMillis()
        // On the enabled path the activity window's current bounds, in pixels, are divided by
        // density to get dp before they are applied.
        val currentWindowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
        val density = activity.resources.displayMetrics.density

        val width = (currentWindowMetrics.bounds.width() / density)
        val height = currentWindowMetrics.bounds.height() / density


        Logger.logInfo("VCWindowModeManager", "computeWindowSize:", "time: ${System.currentTimeMillis() - timestamp}")
        previousWindowMode = windowMode

        applyWindowSize(activity, width, height)
    }
    /**
     * Uses the whole screen's size rather than the window's bounds, also converted to dp.
     */
    fun updateWindowSize(activity: Activity) {
        val density = activity.resources.displayMetrics.density
        applyWindowSize(activity, DeviceUtils2.getScreenWidth(activity) / density,
            DeviceUtils2.getScreenHeight(activity) / density)
    }
    fun isInMultiWindowMode(activity: Activity): Boolean {
        return ActivityUtils2.isInMultiWindow(activity)
    }
    fun applyWindowSize(activity: Activity, width: Float, height: Float, landscape: Boolean? = null) {
        // On the disabled path a landscape pad under 520 dp high becomes MobileL, otherwise its
        // width style decides; a phone follows the landscape argument, where null counts as
        // portrait. Only the width is stored here.
        if (!isMultiWindowSupported()) {
            previousWindowMode = windowMode
            previousWidth = this.width
            previousHeight = this.height
            this.width = width
            windowMode = if (DeviceUtils2.isPad()) {
                //横屏，并且最小边长小于520dp
                if (width > height && height < 520) {
                    VCWindowMode.MobileL
                } else {
                    when (PadStyleManager.styleForWidthDp(width)) {
                        PadUIStyle.NORMAL -> VCWindowMode.PadL
                        PadUIStyle.R -> VCWindowMode.PadP
                        else -> VCWindowMode.MobileP
                    }
                }
            } else {
                if (landscape == true) VCWindowMode.MobileL else VCWindowMode.MobileP
            }
            Logger.logInfo("VCWindowModeManager", "[computeWindowSize]", " disable, mode: $windowMode")
            return
        }
        // The old values are stored first so the change flags compare this size with the previous
        // one.
        previousWindowMode = windowMode
        previousWidth = this.width
        previousHeight = this.height

        aspectRatio = width / height

        this.width = width
        this.height = height

        // Width classes are compact below 600 dp, medium below 840 and expanded above that; height
        // classes are compact below 520, medium below 900 and expanded above that.
        horizontalSizeClass = if (width < 600) VCWindowWidthMode.WidthCompact
         else if (width < 840) VCWindowWidthMode.WidthMedium else VCWindowWidthMode.WidthExpanded

        verticalSizeClass = if (height < 520) VCWindowHeightMode.HeightCompact
        else if (height < 900) VCWindowHeightMode.HeightMedium else VCWindowHeightMode.HeightExpanded

        // A short window that is wider than tall is MobileL before width is considered. For
        // example, 800x400 dp has a compact height and ratio 2, so MobileL; 500x900 gives MobileP;
        // 700x1000 gives PadP; 1000x700 gives PadL.
        windowMode = if (verticalSizeClass == VCWindowHeightMode.HeightCompact && aspectRatio > 1) {
            VCWindowMode.MobileL
        } else if (horizontalSizeClass == VCWindowWidthMode.WidthCompact) {
            VCWindowMode.MobileP
        } else if (horizontalSizeClass == VCWindowWidthMode.WidthMedium) {
            VCWindowMode.PadP
        } else if (horizontalSizeClass == VCWindowWidthMode.WidthExpanded) {
            VCWindowMode.PadL
        } else {
            windowMode
        }
        // The old-device correction applies only outside system multi-window.
        if (!isInMultiWindowMode(activity)) {
            fitOldDevice()
        }

        // Every listener hears the mode and size on each pass, whether or not they changed.
        listeners.forEach { listener ->
            listener.onWindowModeChanged(breakpointMode)
            listener.onSizeChanged(width.toInt(), height.toInt())
        }

        val info = "windowMode: ${windowMode}, width: $width, height: $height, heightResult: " +
                "${this.height} windowWithMode: $horizontalSizeClass, windowHeightMode: $verticalSizeClass "

        Logger.logInfo("VCWindowModeManager", "[makeWidowMode]:", info)
    }
}
