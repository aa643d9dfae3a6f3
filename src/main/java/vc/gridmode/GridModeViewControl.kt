/*
 * Drives the grid meeting view: most view callbacks are delegated to the shared view-mode
 * extension handlers, while the content view, sharing flag and layout events come from the
 * dependency supplied by the presenter, which in turn goes through the router. Attaching adds the
 * grid content full-size to the decor view, and the content style hides one element and sets a
 * phone-only offset. Every dependency access is null-safe, so with no dependency attached those
 * calls are skipped.
 */
package vc.gridmode

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeReporter
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import com.ss.android.vc.meeting.module.viewmode.base.handleHideShareView
import com.ss.android.vc.meeting.module.viewmode.base.handleRefreshLayout
import com.ss.android.vc.meeting.module.viewmode.base.handleShareTypeChanged
import com.ss.android.vc.meeting.module.viewmode.base.handleViewModeChanged
import com.ss.android.vc.meeting.module.viewmode.base.onHostChanged
import com.ss.android.vc.meeting.module.viewmode.base.onParticipantChanged
import com.ss.android.vc.meeting.module.viewmode.base.onRecordingChanged
import com.ss.android.vc.meeting.module.viewmode.base.onSharingChanged
import com.ss.android.vc.meeting.module.viewmode.base.onUserChanged
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.utils.ResolutionUtil
import event.payload2.CountPayload
import event.payload2.SessionState
import event.payload2.ShowPayload
import ui.callback.MeetingControl

class GridModeViewControl(group: ViewGroup, meetingControl: MeetingControl) :
    InMeetingContentBaseViewControl<GridModeViewContract.GridModeViewDependency>(group, meetingControl),
    GridModeViewContract {

    override fun onViewModeChanged(mode: ViewModeControl.ViewMode) {
        this.handleViewModeChanged(mode)
    }

    override fun setVisible(visible: Boolean) {
        this.onSharingChanged(visible)
    }

    override fun showHostUser(hostUser: DravinixUser) {
        this.onUserChanged(hostUser)
    }

    override fun showActiveSpeaker(hostUser: DravinixUser) {
        this.onHostChanged(hostUser)
    }

    override fun setHostMuted(mute: Boolean) {
        this.onRecordingChanged(mute)
    }

    override fun setViewMode(viewMode: ViewModeControl.ViewMode) {
    }

    override fun onResume() {

    }

    override fun onPresenterCreate() {

    }

    override fun refreshLayout() {
        this.handleRefreshLayout()
    }

    override fun hideShareView() {
        this.handleHideShareView()
    }

    override fun updateShareState(isFromShareStart: Boolean, newShareType: ViewModeControl.ShareType,
                                  forceSetMainWindowType: Boolean, showASInMainWindow: Boolean,
                                  forceCloseView: Boolean, reUseSurface: Boolean, isHost: Boolean) {
        // On a pad, updating grid mode while sharing is recorded as a custom exception carrying
        // the share arguments, but the update still goes ahead.
        if (DeviceUtils2.pad() && (viewDependency?.isSharing3 == true)) {
            val throwable = Throwable("view mode error on focus, try to show or update grid mode," +
                    " isFromShareStart: $isFromShareStart, newShareType: $newShareType, " +
                    "forceSetMainWindowType: $forceSetMainWindowType, " +
                    "showASInMainWindow: $showASInMainWindow")
            DependencyProvider.monitor.reportCustomException(throwable, "vc_exception_pad_view_mode_on_focus", null)
        }
        // Sets the mode to GRID with the dependency's sharing flag, defaulting to false when there
        // is no dependency.
        viewDependency?.setViewModeState(ViewModeControl.ViewMode.GRID, viewDependency?.isSharing3 ?: false)
        if (isBoundToHost) {
        }
    }

    override fun onShareTypeChanged(shareType: ViewModeControl.ShareType) {
        this.handleShareTypeChanged(shareType)
    }

    override fun onParticipantChangedView(participant: DravinixUser) {
        this.onParticipantChanged(participant)
    }

    override fun attachContentView(decorView: FrameLayout?) {
        // Reports the page view before the content is attached, with the sharing flag defaulting
        // to false.
        ViewModeReporter.reportGridPage(decorView, viewDependency?.isSharing3?:false)
        // The view getter may create the grid content singleton; the view is made visible and
        // stretched to fill the decor view, and nothing is added when either the view or the decor
        // view is null.
        viewDependency?.view?.run {
            visibility = View.VISIBLE
            decorView?.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // Clears speaker mute through the dependency after attaching.
        viewDependency?.setSpeakerMuted(false)
    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        viewDependency?.onLayoutImmersed(composer)
    }

    override fun onLayoutNonImmersed() {
        viewDependency?.onLayoutNonImmersed()
    }

    override fun releaseResources() {
        // The base release runs first, then a page-resume is forwarded to the grid content, which
        // does nothing if that view was never created.
        Logger.i(tag,"[destroyContentView]","")
        super.releaseResources()
        viewDependency?.onPageResumed()
    }

    override fun getContentStyle(): SessionState =
        super.getContentStyle().apply {
            showState = ShowPayload(false)
            countState = CountPayload(if (ResolutionUtil.isPhone) {
                -VcCommonUtils.dpToPxInt(32)
            } else 0)
        }

    override fun getBottomBar(): ContentViewType = ContentViewType.VIDEO_GRID

    override fun onDestroy() {
        // Logs and releases resources after the base destroy.
        super.onDestroy()
        Logger.i(tag,"[destroy]","")
        releaseResources()
    }

    companion object {
        /**
         * Log tag shared by the release and destroy messages.
         */
        private val tag = "GridModeViewControl"
    }

}
