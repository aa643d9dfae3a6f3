/*
 * Android view control for the meeting top bar. onInit finds its views in the container, sizes the
 * status-bar background and listens to the sticky nav layout. createPrimaryView and onViewCreated
 * then build the layout initializer and fill the white background and title containers through the
 * record host. The aurora backgrounds' visibility is shared state: the sticky listener records it
 * in topBarVisible, and setViewsHidden restores from it when unhiding. The barrier's top margin
 * follows the status-bar inset, both on presenter creation and on every inset change, and is zero
 * in mobile landscape.
 */
package vc.meeting.topbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.meeting.module.mm.topbar.settings.MMAudioSaveDialogFactory
import com.ss.android.vc.meeting.module.mm.widget.MMDetailStickyNavLayout
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.vc.base.platform.impl.Logger
import viewcontrol.ViewControlHost
import windowmode.BaseWindowModeMeetingView

class TopBarViewControl2(container: ViewGroup?, host: ViewControlHost) :
    BaseWindowModeMeetingView<TopBarView.Dependency, TopBarLayoutInitializer>(container, host),
    TopBarView {

    private var topWhiteBg: FrameLayout? = null
    private var barrier: View? = null
    private var titleBarContainer: FrameLayout? = null
    private var stickyNavLayout: MMDetailStickyNavLayout? = null
    private var auroraBg: View? = null
    private var auroraBgAlpha: View? = null
    private var statusBarBg: View? = null
    /**
     * Last visibility reported by the sticky layout; it starts true so the aurora views show if
     * unhidden before any report arrives.
     */
    private var topBarVisible = true

    /**
     * In portrait, a 72 px status bar gives a 72 px barrier margin; in mobile landscape the margin
     * is 0.
     */
    private fun getTopInset(): Int {
        return if (isMobileLandscape) 0 else DeviceUtils2.getStatusBarHeight(getActivity())
    }

    /**
     * Reassigning the params is what makes the new height take effect, because setting layout
     * params requests a fresh layout.
     */
    private fun updateStatusBarHeight() {
        val statusBarHeight: Int = DeviceUtils2.getStatusBarHeight(getActivity())
        if (statusBarBg != null) {
            val layoutParams: ViewGroup.LayoutParams? = statusBarBg!!.layoutParams
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight
            }
            statusBarBg!!.layoutParams = layoutParams
        }
    }

    private fun setupStickyNavListener() {
        if (stickyNavLayout != null) {
            stickyNavLayout!!.setListener(object : MMDetailStickyNavLayout.StickyNavListener {
                override fun onStickyDragStart() {
                }

                override fun onStickyDragEnd() {
                }

                override fun onStickyScroll() {
                }

                override fun onStickyTopChanged(isTop: Boolean) {
                }

                // Only this callback acts. The aurora views go GONE rather than INVISIBLE here, so
                // they give up their space.
                override fun onStickyVisibilityChanged(visible: Boolean) {
                    topBarVisible = visible
                    if (visible) {
                        if ((auroraBg != null)) {
                            auroraBg!!.setVisibility(View.VISIBLE)
                        }
                        if ((auroraBgAlpha != null)) {
                            auroraBgAlpha!!.setVisibility(View.VISIBLE)
                        }
                    } else {
                        if ((auroraBg != null)) {
                            auroraBg!!.setVisibility(View.GONE)
                        }
                        if ((auroraBgAlpha != null)) {
                            auroraBgAlpha!!.setVisibility(View.GONE)
                        }
                    }
                }
            })
        }
    }

    /**
     * The margin only applies when the barrier's params are margin params.
     */
    private fun applyTopMargin(topMargin: Int) {
        if ((barrier != null)) {
            val layoutParams: ViewGroup.LayoutParams? = barrier!!.layoutParams
            // only margin layout params are handed back; any other kind is replaced by null
            var marginParams: ViewGroup.MarginLayoutParams? = null
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMargin
                marginParams = layoutParams
            }
            barrier!!.layoutParams = marginParams
        }
    }

    /**
     * topWhiteBg is set only in onInit, so it is null if this runs before onInit.
     */
    override fun createPrimaryView(): TopBarLayoutInitializer {
        return TopBarLayoutInitializerImpl(
            topWhiteBg,
            getActivity(),
            this,
            viewDependency
        )
    }

    /**
     * onDependencyReady runs even when initViews returned early for lack of an activity or record
     * host.
     */
    override fun onViewCreated(primary: TopBarLayoutInitializer) {
        primary.initViews(topWhiteBg, titleBarContainer)
        if ((viewDependency != null)) {
            viewDependency!!.onDependencyReady()
        }
    }

    /**
     * Hiding uses INVISIBLE so the layout keeps its space. On unhide, the aurora views follow
     * topBarVisible: after the sticky layout reported false, they come back GONE rather than
     * VISIBLE.
     */
    override fun setViewsHidden(hidden: Boolean) {
        if (hidden) {
            if ((topWhiteBg != null)) {
                topWhiteBg!!.setVisibility(View.INVISIBLE)
            }
            if ((titleBarContainer != null)) {
                titleBarContainer!!.setVisibility(View.INVISIBLE)
            }
            if ((auroraBg != null)) {
                auroraBg!!.setVisibility(View.INVISIBLE)
            }
            if ((auroraBgAlpha != null)) {
                auroraBgAlpha!!.setVisibility(View.INVISIBLE)
            }
        } else {
            if ((topWhiteBg != null)) {
                topWhiteBg!!.setVisibility(View.VISIBLE)
            }
            if ((titleBarContainer != null)) {
                titleBarContainer!!.setVisibility(View.VISIBLE)
            }
            if (topBarVisible) {
                if ((auroraBg != null)) {
                    auroraBg!!.setVisibility(View.VISIBLE)
                }
                if ((auroraBgAlpha != null)) {
                    auroraBgAlpha!!.setVisibility(View.VISIBLE)
                }
            } else {
                if ((auroraBg != null)) {
                    auroraBg!!.setVisibility(View.GONE)
                }
                if ((auroraBgAlpha != null)) {
                    auroraBgAlpha!!.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun showSettingsDialog(activity: Activity) {
        MMAudioSaveDialogFactory.create(activity, viewDependency).show()
    }

    override fun onFinishFirstFrame() {
        super.onFinishFirstFrame()
        Logger.t("MMTopBarViewControl", "[onFinishFirstFrame]", "")
        // canRecord counts as false without a dependency, which selects the non-recording host.
        val recordHost =
            MMRecordHostManager.getRecordHost(viewDependency != null && viewDependency!!.canRecord())
        if (recordHost != null) {
            recordHost.onFinishFirstFrame()
        }
    }

    override fun onInit() {
        super.onInit()
        val container = this.container
        // With no container, every view field stays null and later calls skip them through their
        // null checks.
        if (container != null) {
            topWhiteBg =
                container.findViewById<View>(R.id.container_top_white_bg) as FrameLayout?
            barrier = container.findViewById(R.id.mmBarrier)
            titleBarContainer =
                container.findViewById<View>(R.id.mmTitleBarContainer) as FrameLayout?
            stickyNavLayout =
                container.findViewById<View>(R.id.stickyLayout) as MMDetailStickyNavLayout?
            auroraBg = container.findViewById(R.id.mmAuroraBg)
            auroraBgAlpha = container.findViewById(R.id.mmAuroraBgAlpha)
            statusBarBg = container.findViewById(R.id.view_statusbar_bg)
            // These two steps need the fields found above, so they must stay after the lookups.
            updateStatusBarHeight()
            setupStickyNavListener()
        }
    }

    override fun onPresenterCreate() {
        // Window mode is set up before the first margin is applied, so getTopInset sees the
        // current landscape state.
        super.initWindowMode()
        applyTopMargin(getTopInset())
    }

    override fun onWindowInsetChange() {
        // The inset is recomputed on each change, so rotating into mobile landscape drops the
        // margin to 0.
        applyTopMargin(getTopInset())
    }

    companion object
}
