/*
 * Gives each window-mode event of a BaseWindowModeMeetingView a static default that writes one
 * info line under the view's own tag with the "[windowMode]" marker. The @JvmStatic methods let
 * Java callers reach them as plain static calls.
 */
package windowmode

import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.vc.base.platform.impl.Logger

/**
 * What a window-mode meeting module does by default on each window-mode event: it logs the event
 * under the module's tag; a module overrides the event to act on it.
 */
object WindowModeCallbacks {
    private fun log(view: BaseWindowModeMeetingView<*, *>, event: String) {
        Logger.logInfo(view.getTAG(), "[windowMode]", event)
    }

    @JvmStatic
    fun onPadPortrait(view: BaseWindowModeMeetingView<*, *>) = log(view, "padPortrait")

    @JvmStatic
    fun onPadLandscape(view: BaseWindowModeMeetingView<*, *>) = log(view, "padLandscape")

    @JvmStatic
    fun onMobilePortrait(view: BaseWindowModeMeetingView<*, *>) = log(view, "mobilePortrait")

    @JvmStatic
    fun onMobileLandscape(view: BaseWindowModeMeetingView<*, *>) = log(view, "mobileLandscape")

    @JvmStatic
    fun onSwitchToPad(view: BaseWindowModeMeetingView<*, *>) = log(view, "switchToPad")

    @JvmStatic
    fun onSwitchToMobile(view: BaseWindowModeMeetingView<*, *>) = log(view, "switchToMobile")

    /**
     * The new mode is logged through its string form, so the text depends on VCWindowMode's
     * toString.
     */
    @JvmStatic
    fun onWindowModeChanged(view: BaseWindowModeMeetingView<*, *>, windowMode: VCWindowMode) =
        log(view, "windowModeChanged $windowMode")

    @JvmStatic
    fun onScaleChanged(view: BaseWindowModeMeetingView<*, *>, windowWidth: Float) =
        log(view, "scaleChanged $windowWidth")

    /**
     * Either view may be null; the template then prints it as "null", for example "switchViews
     * null -> X".
     */
    @JvmStatic
    fun switchViews(view: BaseWindowModeMeetingView<*, *>, previousView: Any?, currentView: Any?) =
        log(view, "switchViews $previousView -> $currentView")
}
