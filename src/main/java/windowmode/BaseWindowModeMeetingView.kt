/*
 * Chooses between a primary view for the mobile modes and an optional secondary view for the pad
 * modes of a meeting screen, following the mode that VCWindowModeManager reports. initWindowMode
 * must run first: it copies the manager's mode, calls onInit, then applies the mode, and
 * onOrientation later re-reads the manager and applies again. Each apply creates the view for the
 * mode's family on first need and then reuses it, calls switchViews only when the held view object
 * actually changes, and then fires the portrait or landscape hook. Most hooks forward to
 * WindowModeCallbacks with this instance, so subclasses may override them or keep that shared
 * handling.
 */
package windowmode

import android.view.ViewGroup
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import ui.callback.MeetingControl

/**
 * 适配多种窗口模式，封装此基类 [BaseWindowModeMeetingView] 管理界面
 * 支持有独立 pad UI 或与 mobile UI 共用组件
 */
abstract class BaseWindowModeMeetingView<T : MeetingViewDependency, V : WindowModeHolder>(contextGetter: ViewGroup?, depend: MeetingControl) :
    MeetingViewControl<T>(contextGetter, depend), WindowModeAware<V> {

    /** The meeting screen these views are built in. */
    val meetingViewHost: MeetingControl = depend

    /**
     * Each view is created on first need and reused after that; a null from its factory leaves the
     * field null, so creation is tried again on the next switch.
     */
    private var primaryView: V? = null
    private var secondaryView: V? = null
    /**
     * currentView is the view held now; previousView is whatever was held before the latest
     * switch, even when it is the same object, and isViewChanged compares the two.
     */
    protected var currentView: V? = null
        private set
    protected var previousView: V? = null
        private set

    /**
     * Mode seen before the latest onOrientation; it stays null until the first orientation change.
     */
    private var lastWindowMode: VCWindowMode? = null
    private var windowMode: VCWindowMode = VCWindowMode.MobileP
    private var windowScale: Float = 1.0f

    /**
     * previousView is set before currentView so the pair describes this switch; onViewCreated runs
     * only in the call that creates a non-null view.
     */
    private fun switchToPrimary() {
        if (primaryView == null) {
            primaryView = createPrimaryView()
            previousView = currentView
            currentView = primaryView
            primaryView?.let { onViewCreated(it) }
        } else {
            previousView = currentView
            currentView = primaryView
        }
    }

    private fun switchToSecondary() {
        if (secondaryView == null) {
            // When there is no pad view, this falls back to the primary view and leaves
            // secondaryView null, so the factory is asked again on every later switch to a pad
            // mode.
            secondaryView = createSecondaryView()
            if (secondaryView == null) { // 适配没有 pad UI 的场景
                switchToPrimary()
            } else {
                previousView = currentView
                currentView = secondaryView
                secondaryView?.let { onViewCreated(it) }
            }
        } else {
            previousView = currentView
            currentView = secondaryView
        }
    }

    /**
     * False on the very first switch, when nothing was held before, and when the same view stays,
     * e.g. PadP to PadL with one pad view; true for a move from the primary to the secondary view.
     */
    private fun isViewChanged(): Boolean {
        return previousView != null && previousView != currentView
    }

    protected open fun createPrimaryView(): V? {
        return null
    }

    protected open fun createSecondaryView(): V? {
        return null
    }

    protected open fun onViewCreated(view: V){}

    /**
     * onInit runs before applyWindowMode so subclass setup is done before the first view is
     * created and its hooks fire.
     */
    fun initWindowMode() {
        windowMode = VCWindowModeManager.windowMode
        windowScale = VCWindowModeManager.windowScale
        onInit()
        applyWindowMode()
    }

    /**
     * 是否是 Pad UI
     */
    override fun isPadUI(): Boolean {
        // Reads the cached mode, which only updates in initWindowMode and onOrientation.
        return windowMode == VCWindowMode.PadP || windowMode == VCWindowMode.PadL
    }

    override fun onOrientation(isLandscape: Boolean, rotate: Boolean) {
        super.onOrientation(isLandscape, rotate)
        // The old mode is kept before the manager is read again, so the family check and the
        // change test below compare old against new.
        lastWindowMode = windowMode
        windowMode = VCWindowModeManager.windowMode
        windowScale = VCWindowModeManager.windowScale

        // onSwitchToMobile and onSwitchToPad fire only when the mode crosses between the mobile
        // and pad families, and before the new view is applied; a move within one family fires
        // neither.
        when (lastWindowMode) {
            VCWindowMode.PadP, VCWindowMode.PadL -> {
                if (windowMode == VCWindowMode.MobileL || windowMode == VCWindowMode.MobileP) {
                    onSwitchToMobile()
                }
            }
            VCWindowMode.MobileL, VCWindowMode.MobileP -> {
                if (windowMode == VCWindowMode.PadL || windowMode == VCWindowMode.PadP) {
                    onSwitchToPad()
                }
            }
            else -> {}
        }
        applyWindowMode()
        // Only when the held view object stayed the same: a different mode, such as PadP to PadL
        // or a pad mode falling back to the primary view, gives onWindowModeChanged; otherwise a
        // width change alone gives onScaleChanged with the manager's width in dp.
        if (!isViewChanged()) {
            if (lastWindowMode != windowMode) {
                onWindowModeChanged(windowMode)
            } else if (VCWindowModeManager.isWidthChanged) {
                onScaleChanged(VCWindowModeManager.windowWidth)
            }
        }
    }

    protected open fun onInit() {}

    /** The mobile UI held sideways: bars then take no status-bar inset. */
    val isMobileLandscape: Boolean
        get() = windowMode == VCWindowMode.MobileL

    /** The meeting screen has started (shows again). */
    open fun onStart() {}

    /** The meeting's first video frame has shown. */
    open fun onFinishFirstFrame() {}

    /** The window's insets changed (a rotation, the status bar shown or hidden). */
    open fun onWindowInsetChange() {}

    /**
     * The per-mode hooks pass this instance to WindowModeCallbacks; an override replaces that
     * shared handling unless it calls super.
     */
    open fun onPadPortrait(){
        WindowModeCallbacks.onPadPortrait(this)
    }

    open fun onPadLandscape(){
        WindowModeCallbacks.onPadLandscape(this)
    }

    open fun onMobilePortrait(){
        WindowModeCallbacks.onMobilePortrait(this)
    }

    open fun onMobileLandscape(){
        WindowModeCallbacks.onMobileLandscape(this)
    }

    open fun onSwitchToPad(){
        WindowModeCallbacks.onSwitchToPad(this)
    }

    open fun onSwitchToMobile(){
        WindowModeCallbacks.onSwitchToMobile(this)
    }

    open fun onWindowModeChanged(windowMode: VCWindowMode){
        WindowModeCallbacks.onWindowModeChanged(this, windowMode)
    }

    open fun onScaleChanged(windowWidth: Float){
        WindowModeCallbacks.onScaleChanged(this, windowWidth)
    }

    /**
     * Switches to the family's view, calls switchViews(old, new) only if the object changed, then
     * always fires the orientation hook, even when the mode is unchanged.
     */
    private fun applyWindowMode() {
        if (windowMode == VCWindowMode.MobileP || windowMode == VCWindowMode.MobileL) {
            switchToPrimary()
            if (isViewChanged()) {
                currentView?.let { switchViews(previousView, it) }
            }

            if (windowMode == VCWindowMode.MobileP) {
                onMobilePortrait()
            } else {
                onMobileLandscape()
            }
        } else {
            switchToSecondary()
            if (isViewChanged()) {
                currentView?.let { switchViews(previousView, it) }
            }

            if (windowMode == VCWindowMode.PadP) {
                onPadPortrait()
            } else {
                onPadLandscape()
            }
        }
    }

    /**
     * Reached only through applyWindowMode when isViewChanged is true, so both arguments are
     * non-null and different.
     */
    open fun switchViews(previousView: Any?, currentView: Any?){
        WindowModeCallbacks.switchViews(this, previousView, currentView)
    }
}
