/*
 * Provides the same primary and secondary view switching as the meeting view base, but on its own:
 * each call to updateWindowMode or refreshWindowMode reads VCWindowModeManager afresh, picks the
 * view for the mobile or pad family, calls switchViews when the held object changes and then fires
 * an orientation hook. Subclasses must supply both view factories and every hook themselves.
 */
package windowmode

import com.ss.android.vc.framework.window.VCWindowMode

abstract class BaseWindowModeView<T : WindowModeHolder>: WindowModeAware<T> {

    private var primaryView: T? = null
    private var secondaryView: T? = null
    protected var currentView: T? = null
        private set
    protected var previousView: T? = null
        private set

    /**
     * Subclasses can read this but not set it; it changes only when the mode is applied.
     */
    protected var windowMode: VCWindowMode = VCWindowMode.MobileP
        private set

    private var windowScale: Float = 1.0f

    /**
     * The manager's mode is copied first, so the switch and the hooks below see the latest value;
     * a hook fires on every call, even if the mode is unchanged.
     */
    private fun applyWindowMode() {
        windowMode = VCWindowModeManager.windowMode
        windowScale = VCWindowModeManager.windowScale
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
            secondaryView = createSecondaryView()
            // A null pad view falls back to the primary view, and the factory is tried again on
            // the next switch.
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
     * previousView is null only before the first switch, so creating the first view never calls
     * switchViews.
     */
    private fun isViewChanged(): Boolean {
        return previousView != null && previousView != currentView
    }

    /**
     * 更新窗口模式
     */
    fun updateWindowMode() {
        applyWindowMode()
    }

    /**
     * 窗口模式切换
     */
    fun refreshWindowMode() {
        // Does exactly the same work as updateWindowMode.
        applyWindowMode()
    }

    abstract fun onMobilePortrait()

    abstract fun onMobileLandscape()

    abstract fun onPadPortrait()

    abstract fun onPadLandscape()

    abstract fun onViewCreated(view: T)

    abstract fun switchViews(previousView: Any?, currentView: Any?)

    /**
     * 创建主视图
     */
    abstract fun createPrimaryView(): T?

    /**
     * 创建次视图
     */
    protected abstract fun createSecondaryView(): T?
}
