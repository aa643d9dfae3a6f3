/*
 * Adapts speaker-mode content callbacks to the router, the view control and the meeting service,
 * and keeps no state of its own. Getters read a value fresh from the router or meeting service on
 * each call and fall back to null, false or true when the router is absent. Event callbacks each
 * forward to one view-control method, and do nothing when the view control is null. Listener
 * registrations are passed to the router, which attaches them to the MyAI model or the
 * connection-state control, or to the meeting service.
 */
package speakermode

import android.content.Context
import android.view.View
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.model.isSharingAny
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetStrategyObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBasePresenter
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2 as MyAiModel2

/**
 * The presenter, view control and router are handed to the base class unchanged, and the router,
 * view control and meeting service it exposes are used below. It also implements the
 * big-content-view and view-mode callbacks.
 */
class SpeakerModePresenter2(presenter: SpeakerModePresenter, viewControl: SpeakerModeViewControl, router: SpeakerModeRouter) : InMeetingContentBasePresenter<SpeakerModePresenter, SpeakerModeViewControl, SpeakerModeRouter>(
    presenter,
    viewControl,
    router
), BigContentView.BigContentViewCallback, InMeetingViewModeView.InMeetingViewModeCallback {
    override fun getTAG(): String {
        return "SpeakerModePresenter"
    }

    override fun isSharing(): Boolean {
        return isSharingAny(meetingService)
    }

    override fun getParticipantUser(participant: Participant?): RoomNamePlateInfo2? {
        // The router reads the name plate from the meeting's webinar model, so this is null when
        // there is no router, no meeting data or no webinar model.
        return if (this.router != null) (this.router)!!.getParticipantStream(participant) else null
    }

    override fun getActiveSpeaker(): Participant? =
        control.getActiveParticipant()

    override val hostParticipant: Participant?
        get() = control.getGSpeakerParticipant()

    fun getRollCallParticipant(): Participant? {
        // The router returns null when there is no router or no roll-call model, and that value is
        // passed to findParticipant as is.
        return ParticipantUtil.findParticipant(meetingService.meetingContext, router?.rollCallHost)
    }

    override fun getSketchState(): Int? {
        // Null when the meeting service or its meeting model is null, so callers must treat a
        // missing state apart from any real sketch state.
        return if (meetingService != null) meetingService!!.meetingModel?.sketchState else null
    }

    override fun onLocalStreamAdded(stream: VcByteStream?) {
        if (viewControl != null) {
            viewControl!!.updateFloatStream(stream)
        }
    }

    override fun onRemoteStreamAdded(stream: VcByteStream?) {
        if (viewControl != null) {
            viewControl!!.updateVideoStream(stream)
        }
    }

    override fun onFirstRemoteVideoFrame(remoteId: String?, width: Int, height: Int) {
        if (viewControl != null) {
            viewControl!!.onVideoSizeChanged(remoteId, width, height)
        }
    }

    override fun onContentResumed() {
        // viewModeFlag is a nullable Boolean, so only true shows the active speaker; false and
        // null (no router, or no status from the view-mode control) both refresh the participants
        // instead.
        if (viewModeFlag == true) {
            if (viewControl != null) {
                viewControl!!.showActiveSpeaker(currentUser)
            }
        } else {
            if (viewControl != null) {
                viewControl!!.onParticipantsChanged()
            }
        }
    }

    override fun setLocalContentMute(mute: Boolean) {
        if (viewControl != null) {
            viewControl!!.onVideoStateChanged(mute)
        }
    }

    override fun setContentMuted(mute: Boolean) {
        if (viewControl != null) {
            viewControl!!.onShowASInMainWindow(mute)
        }
    }

    override fun onContentPaused() {
        if (viewControl != null) {
            viewControl!!.clearSpeakingState()
        }
    }

    /**
     * Mirrors the view-mode control's status through the router, and is null when the router is
     * absent.
     */
    val viewModeFlag: Boolean?
        get() = router?.viewModeFlag

    override fun onViewModeChanged() {
        control.updateActiveUser()
    }

    /**
     * The router's observeMyAi hands the callback to the MyAI model's runAfterAiLoaded; nothing is
     * registered when the router or the model is missing.
     */
    override fun removeSketchListener(function: () -> Unit) {
        if (router != null) {
            router!!.observeMyAi(function)
        }
    }

    /**
     * The router's runInMyAi hands the callback to the MyAI model's runOnAiStop.
     */
    override fun addSketchListener(function: () -> Unit) {
        if (router != null) {
            router!!.runInMyAi(function)
        }
    }

    /**
     * True only when the router exists and the MyAI model reports isAiWaiting.
     */
    val sketching: Boolean
        get() = router?.isMyAiActive ?: false

    /**
     * The router's isMyAiMuted reads the MyAI model's isAiTipShown, and is false without a router
     * or a model.
     */
    val followCreator: Boolean
        get() = router?.isMyAiMuted ?: false

    override fun onContentClosed() {
        if (viewControl != null) {
            viewControl!!.notifyVoiceModeChange()
        }
    }

    override fun isContentShared(): Boolean? {
        // Null, not false, when the view control is missing, so callers can tell "unknown" apart
        // from "not shown".
        return if (viewControl != null) viewControl!!.isFloatShowAs() else null
    }

    /**
     * Gives false, never null, when the router is missing, although the return type allows null.
     */
    override fun isHideNonVideoEnabled(): Boolean? =
        router != null && router!!.isHideNonVideoEnabled

    override fun onContentStopped() {
        if (viewControl != null) {
            viewControl!!.pauseWindows()
        }
    }

    /**
     * The router adds the observer to the connection-state control; the matching removal is in
     * onConnectStateChanged.
     */
    override fun onNetworkChanged(runnable: WeakNetStrategyObserver?) {
        if (this.router != null) {
            (this.router)!!.addConnectStateListener(runnable)
        }
    }

    /**
     * True only when the follow-content model exists and reports isSelfSharing.
     */
    override fun isInSketch(): Boolean =
        router != null && router!!.isInSketch

    override fun isSketchOn(): Boolean? =
        router?.isSketchOn
    /**
     * Defaults to true without a router; the router's isMyAiReady is also true when the MyAI model
     * is absent.
     */
    override fun isSketchEnabled(): Boolean =
        router?.isMyAiReady ?: true

    /**
     * Enum constants are single instances, so reference equality works; the result is false when
     * the router or its view mode is null.
     */
    override fun isLocalContent(): Boolean =
        router?.viewMode === ViewModeControl.ViewMode.SPEAKER

    override fun isHideSelfEnabled(): Boolean? =
        router != null && router!!.isHideMeEnabled

    override fun setViewMode(speaker: ViewModeControl.ViewMode?, speakerModeRecordFollow: Boolean) {
        if (router != null) {
            router!!.switchViewModeByInitiative(speaker, speakerModeRecordFollow)
        }
    }

    fun getMyAiCaption(): String {
        return if (router != null) router!!.myAiCaption else ""
    }

    override fun setMyAiListener(myAiListener: MyAiModel2.StringCallback) {
        if (router != null) {
            router!!.setMyAiListener(myAiListener)
        }
    }

    /**
     * Reads the receive-screen control's isSubscribed flag; false without a router or a
     * receive-screen control.
     */
    override val isViewModeSupported: Boolean
        get() = router?.isScreenReceiving ?: false

    override fun isContentPlaying(): Boolean? {
        return router?.isSpeakerModeActive()
    }

    /**
     * The router removes the observer from the connection-state control, undoing onNetworkChanged.
     */
    override fun onConnectStateChanged(runnable: WeakNetStrategyObserver?) {
        if (router != null) {
            router!!.removeConnectStateListener(runnable)
        }
    }

    /**
     * Each link from the session to the video chat to its settings must be non-null; the result is
     * true only when the settings' subType equals SCREEN_SHARE, so any missing link yields false.
     */
    override val isAudioOnly: Boolean get() {
        val session = meetingService
        val videoChat: VideoChat? = session?.videoChat
        val settings: VideoChatSettings? = videoChat?.videoChatSettings
        return session?.videoChat != null
                && videoChat != null
                && settings != null
                && VideoChatSettings.SubType.SCREEN_SHARE == settings.subType
    }

    override fun setNetworkStrategy(state: WeakNetworkStrategy.WeakNetworkState?) {
        if (viewControl != null) {
            viewControl!!.updateNetworkState(state)
        }
    }

    override fun getNetworkStrategy(id: String?): WeakNetworkStrategy.WeakNetworkState? {
        return router?.getWeakNetworkStrategy(id)
    }

    /**
     * The router asks the roll-call model whether the participant is roll-callable; false when the
     * router or the model is missing.
     */
    override fun isParticipantSpeaking(participant: Participant?): Boolean {
        return router?.isRollCallParticipant(participant) ?: false
    }

    override fun isEncrypted(): Boolean {
        return meetingService.isEncrypted()
    }

    override fun getViewMode(): ViewModeControl.ViewMode? =
        router?.viewMode
    /**
     * Null when the meeting service or its meeting context is null; otherwise the display name
     * comes from ParticipantUtil.
     */
    override val contentName: String?
        get() = meetingService?.meetingContext?.let { ParticipantUtil.getMeetingDisplayName(it) }
    override val currentUser: DravinixUser?
        get() = router?.currentUser
    override fun getContentViewType(): ContentViewType? =
        viewControl?.contentViewType
    /**
     * The router reads the receive-screen control's isSubscribedToScreen, a flag apart from the
     * isSubscribed used by isViewModeSupported.
     */
    override fun isFullScreen(): Boolean =
        router?.isReceivingScreen ?: false

    /**
     * The router hands the callback to the MyAI model's runOnAiDismiss.
     */
    override fun addViewModeListener(function: () -> Unit) {
        if (router != null) {
            router!!.addMyAiListener(function)
        }
    }

    /**
     * Adds the listener to the meeting service; this class never removes it.
     */
    override fun setMeetingData(listener: MeetingDataListener2) {
        if (meetingService != null) {
            meetingService!!.addMeetingDataChangeListener(listener)
        }
    }

    override fun onContentTitleChanged(text: String?) {
        if (viewControl != null) {
            viewControl!!.updateSpeakerName(text)
        }
    }

    override fun onParticipantContent(id: String, participant: Participant?) {
        if (viewControl != null) {
            viewControl!!.updateParticipantInfo(id, participant)
        }
    }

    override fun onContentShown() {
        if (viewControl != null) {
            viewControl!!.clearSpeakingState()
        }
    }

    override fun onContentHidden() {
        if (viewControl != null) {
            viewControl!!.switchToFloatShowAs()
        }
    }

    override fun onContentRefresh() {
        if (viewControl != null) {
            viewControl!!.closeContentView()
        }
    }

    /**
     * The router returns the MyAI model's transformed data only when it is a View, so this is null
     * without a router, a model or a View.
     */
    override fun createContentView(context: Context): View? {
        return if (router != null) router!!.createMyAiView(context) else null
    }
}
