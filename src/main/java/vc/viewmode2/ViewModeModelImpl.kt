/*
 * Implements ViewModeModel by handing every call except onInitialized to the ViewModeView it takes
 * from the meeting's view control when it is built. That view is fetched once and never replaced,
 * so all later calls act on it. Calls written with ?. do nothing when there is no view.
 * stopSharing, exitShareView, toggleViewMode, refreshViewMode, isSharing, getShareType and
 * getViewMode throw NullPointerException in that case.
 */
package vc.viewmode2

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeView
import vc.meeting.base.MeetingComponentPresenter
import app.vc.meeting2.ViewModeDefaultArgs

class ViewModeModelImpl(registry: ExtendedServiceRegistry, module: ViewModeModule) :
    MeetingComponentPresenter<ViewModeModule, Any?>(registry, module), ViewModeModel {
    /**
     * This is read once during construction and may be null when the meeting has no view-mode
     * view.
     */
    private val viewModeDelegate: ViewModeView? = registry.getMeeting().getViewControl().getViewModeView()
    /**
     * There is nothing to set up beyond the view read at construction.
     */
    override fun onInitialized() {

    }

    override fun reset() {
        viewModeDelegate?.hideToolbar()
    }

    override fun setPresenter(activeSpeaker: DravinixUser?) {
        viewModeDelegate?.focusParticipant(activeSpeaker)
    }


    override fun setViewMode(
        viewMode: ViewModeControl.ViewMode,
        autoSwitchLayout: Boolean,
        needSetSelf: Boolean,
        notifyViewModeChange: Boolean
    ) {
        // The four flags are passed by position, after the view, in the order declared here.
        viewModeDelegate?.let {
            ViewModeDefaultArgs.switchViewMode(it, viewMode, autoSwitchLayout, needSetSelf, notifyViewModeChange)
        }
    }

    /**
     * This is skipped without error when there is no view.
     */
    override fun updateLayout(playAnimation: Boolean, needUpdateSpeakOverlayButton: Boolean) {
        viewModeDelegate?.updateVideoLayout(playAnimation, needUpdateSpeakOverlayButton)
    }

    override fun stopSharing() {
        viewModeDelegate!!.onMeetingEnd()

    }


    override fun releaseView() {
        viewModeDelegate?.resetViewMode()
    }


    /**
     * 关闭Share视图
     */
    override fun exitShareView() {
        viewModeDelegate!!.showGridLayout()
    }


    override fun toggleViewMode() {
        viewModeDelegate!!.hideShareView()
    }

    override fun refreshViewMode() {
        viewModeDelegate!!.onShareStart()
    }


    override fun setActiveUser(activeSpeaker: DravinixUser?) {
        viewModeDelegate?.hideParticipant(activeSpeaker)
    }

    override fun closeViewMode() {
        viewModeDelegate?.showShareView()
    }

    override fun notifyViewModeChanged() {
        viewModeDelegate?.resetAudio()
    }

    /**
     * This is false when there is no view; otherwise it is the view's status.
     */
    override val isSpeakerView: Boolean
        get() = viewModeDelegate?.status ?: false

    override val isSharing: Boolean
        get() = viewModeDelegate!!.isShowingShare

    override fun setGalleryMode(galleryMode: Boolean) {
        viewModeDelegate?.setGridMode(galleryMode)
    }

    override fun setSpeakerViewEnabled(enabled: Boolean) {
        viewModeDelegate?.setHostMuted(enabled)
    }

    override fun getShareType(): ViewModeControl.ShareType {
        return viewModeDelegate!!.shareType
    }

    override fun getViewMode(): ViewModeControl.ViewMode? {
        return viewModeDelegate!!.viewMode
    }
}
