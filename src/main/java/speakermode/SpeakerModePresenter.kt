/*
 * Keeps a big-content view callback in step with the meeting. It listens for RTC stream,
 * participant, view-mode, weak-network, meeting-data and voice-mode events, and forwards the
 * relevant ones to the callback returned by _getControlListener(). The init block registers these
 * listeners, onPresenterCreate attaches the presenter to the callback, and onDestroy detaches it
 * and removes the registrations. Most handlers act only while isViewValid holds. The presenter
 * tracks activeSpeakerUser, which starts as the local user and is replaced on view-mode updates,
 * and it lets network events through only when they match that user's rtcJoinId.
 */
package speakermode

import app.fragment.presenter.RtcEventAdapter
import app.meeting.service.MeetingInfo
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.model.MeetingModel
import com.ss.android.vc.meeting.model.MeetingModelDefaults
import com.ss.android.vc.meeting.model.WebinarModel
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.ConnectStateListeners
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetStrategyObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.gridcontent.TriggerType
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.ListenerHost
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager
import com.ss.android.vc.meeting.utils.ParticipantCallback
import com.ss.android.vc.meeting.utils.ParticipantUtil
import speakermode.BigContentView.BigContentViewCallback
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataActions
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import voice.mode.VoiceModeListener
import voice.mode.getVoiceModeService

class SpeakerModePresenter(private val meetingContext: MeetingInfo) : MeetingControl<BigContentViewCallback?, ControlFacade?>(
    meetingContext, null
), BigContentView, MeetingModel.InteractionEventIdle, ViewModeActiveSpeakerManager.ActiveSpeakerListener, WeakNetStrategyObserver, MeetingDataListener,
    VoiceModeListener {
    /**
     * Log tag returned by getTAG(); because it is a non-null constant, the getTAG()!! calls
     * throughout the class cannot throw.
     */
    private val tag = "SpeakerModeControl"

    /**
     * 正在共享放大的用户
     */
    private var activeSpeakerUser: DravinixUser? = null
    /**
     * Name-plate info last sent to the view; onInMeetingInfoUpdate compares each new plate with
     * it, so content is resumed only when the plate actually changes.
     */
    private var lastUser: RoomNamePlateInfo2? = null

    /**
     * 自己的用户信息
     */
    private var localUser = DravinixUser(
        DependencyProvider.getUserId(),
        DependencyProvider.getDeviceId(), ParticipantType.LARK_USER
    )

    override fun getTAG(): String? {
        return tag
    }

    /**
     * RTC adapter added with addCallback in init and removed in onDestroy; each override forwards
     * to the callback only while the view is valid.
     */
    private val rtcListener: RtcEventAdapter = object : RtcEventAdapter() {
        override fun onFirstRemoteVideoFrame(rtcJoinId: String, width: Int, height: Int) {
            Logger.logInfo(getTAG()!!, "onFirstRemoteVideoFrame", "rtcJoinId: $rtcJoinId")
            if (isViewValid) {
                val l = _getControlListener()
                l?.onFirstRemoteVideoFrame(rtcJoinId, width, height)
            }
        }

        // Screen streams are forwarded as local streams (onLocalStreamAdded), while ordinary
        // streams below go to onRemoteStreamAdded.
        override fun onScreenStreamAdd(stream: VcByteStream, rtcJoinId: String) {
            if (isViewValid) {
                val l = _getControlListener()
                l?.onLocalStreamAdded(stream)
            }
        }

        override fun onStreamAdd(stream: VcByteStream, rtcJoinId: String) {
            Logger.logInfo(getTAG()!!, "onStreamAdd", "userid: ${stream.userId}")
            if (isViewValid) {
                val l = _getControlListener()
                l?.onRemoteStreamAdded(stream)
            }
        }

        // Only rtcJoinId is passed on, as a content title change; swn and mediaDeviceType are only
        // received.
        override fun onStreamRemove(rtcJoinId: String, swn: String, mediaDeviceType: Int) {
            Logger.logInfo(getTAG()!!, "onStreamRemove", "rtcJoinId: $rtcJoinId")
            if (isViewValid) {
                val l = _getControlListener()
                l?.onContentTitleChanged(rtcJoinId)
            }
        }
    }

    /**
     * activeSpeakerUser starts as the local user so the network handlers have a user to match
     * before any view-mode update arrives. If the voice-mode service is not a ListenerHost, the
     * safe cast yields null and that registration is skipped.
     */
    init {
        activeSpeakerUser = localUser
        meetingContext.addParticipantListener(this)
        meetingContext.addDataListener(this)
        registerEventListeners()
        meetingContext.addCallback(rtcListener)
        val voiceModeService = getVoiceModeService(
            meetingService
        ) as? ListenerHost<VoiceModeListener>
        voiceModeService?.addListener(this)
    }

    override fun setContentMuted(muted: Boolean) {
        val l = _getControlListener()
        l?.setContentMuted(muted)
    }

    /**
     * A speaking participant's name is resolved through a callback, and the view is updated only
     * when a non-null name comes back; on failure the handler only logs. A participant who stops
     * speaking is forwarded at once with an empty name. Logs are throttled with an interval of
     * 10000.
     */
    override fun onActiveSpeakerChanged(participant: Participant?, isSpeaking: Boolean) {
        if (!isViewValid) {
            return
        }
        Logger.logThrottled(
            getTAG()!!,
            "[onSpeakStatusChanged]",
            "uniqueKey: " + participant?.uniqueKey + ", isSpeaking: " + isSpeaking,
            10000
        )
        if (participant == null) {
            return
        }
        if (isSpeaking) {
            ParticipantUtil.resolveParticipantName(meetingService?.meetingContext, participant, object : ParticipantCallback {
                override fun onNameResolved(userName: String?) {
                    if (userName != null) {
                        Logger.logThrottled(
                            getTAG()!!,
                            "[onSpeakStatusChanged]",
                            "getParticipantNameBySelf success",
                            10000
                        )
                        val l = _getControlListener()
                        l?.onParticipantContent(userName, participant)
                    }
                }

                override fun onFailed() {
                    Logger.logThrottled(
                        getTAG()!!,
                        "[onSpeakStatusChanged]",
                        "getParticipantNameBySelf failed",
                        10000
                    )
                }
            })
        } else {
            val l = _getControlListener()
            l?.onParticipantContent("", participant)
        }
    }

    /**
     * Reads the weak-network state the callback holds for the current display speaker and pushes
     * it back through setNetworkStrategy. The method returns early when no display speaker can be
     * computed.
     */
    override fun onStrategyReset() {
        val displaySpeaker: Participant = meetingService?.viewModeCoordinator?.computeDisplaySpeaker()
            ?: return
        var weakNetStatus: WeakNetworkStrategy.WeakNetworkState? = null
        val l = _getControlListener()
        if (l != null) {
            weakNetStatus = l.getNetworkStrategy(displaySpeaker.rtcJoinId)
        }
        val l2 = _getControlListener()
        l2?.setNetworkStrategy(weakNetStatus)
    }

    override fun onNetworkLevelChanged(nl: Int) {}
    /**
     * Closes the content on every voice-mode toggle, whether voice mode was turned on or off.
     */
    override fun onVoiceModeChanged(openVoiceMode: Boolean) {
        val l = _getControlListener()
        l?.onContentClosed()
    }

    /**
     * The view refreshes only when it is valid, the meeting audio state is active, and the
     * incoming list contains the local user.
     */
    override fun onParticipantChange(
        sortedParticipantList: List<Participant>, isFullData: Boolean,
        asRtcJoinId: String, asTriggerType: TriggerType,
        oldChangedUserIds: HashSet<String>?, updatedByTag: String
    ) {
        if (!isViewValid) {
            Logger.logInfo(getTAG()!!, "onParticipantChange", "The speaker mode view is not valid, we won't update it")
            return
        }
        // A missing meetingService or audioStateHolder counts as inactive, so a null chain yields
        // false and the update is dropped.
        val isPageActive: Boolean = meetingService?.audioStateHolder?.isActive() ?: false
        Logger.logInfo(
            getTAG()!!, "[onParticipantChange2]",
            "sortedParticipantSize = " + sortedParticipantList.size + ", asRtcJoinId = " + asRtcJoinId
                    + ", triggerType = " + asTriggerType + ", isViewValid = " + isViewValid
                    + ", isMeetingPageActive: " + isPageActive
        )
        if (!isPageActive) {
            return
        }
        refreshOnLocalParticipant(sortedParticipantList)
    }

    /**
     * 获取当前活动的参会者(当前正在共享的放大用户(可能是自己))
     */
    fun getActiveParticipant(): Participant? {
        return meetingService?.viewModeCoordinator?.computeDisplaySpeaker()
    }

    /**
     * After a poor-network toast, this presenter removes itself from ConnectStateListeners and
     * receives no more callbacks from that source.
     */
    override fun onPoorNetworkToast() {
        ConnectStateListeners.removeConnectStateListener(this)
    }

    /**
     * The event passes through filters in order: it is ignored when the id equals the content
     * name, when the view is invalid, when the id is null or content is playing, when the active
     * speaker is not found, or when the ids differ. For example, an event for "a" while the active
     * speaker's rtcJoinId is "b" changes nothing. Otherwise the disconnect flag is stored and
     * local content is muted while ICE is disconnected.
     */
    override fun onUserStrategyChanged(rtcJoinId: String?, iceDisconnected: Boolean) {
        Logger.logInfo(getTAG()!!, "[onRemoteNetStateChanged]", "rtcJoinId = $rtcJoinId, iceDisconnected = $iceDisconnected")
        if (rtcJoinId == _getControlListener()?.contentName) {
            return
        }

        if (!isViewValid) {
            return
        }
        if (rtcJoinId == null || _getControlListener()?.isContentPlaying() == true) {
            // 如果内容健康正在播放，则网络连接不影响大窗
            return
        }
        val activeSpeaker: Participant = meetingService?.meetingModel?.findParticipantByUser(activeSpeakerUser) ?: return
        if (rtcJoinId != activeSpeaker.rtcJoinId) {
            return
        }

        activeSpeaker.iceDisconnected = iceDisconnected
        _getControlListener()?.setLocalContentMute(iceDisconnected)
    }

    /**
     * Uses the same filter chain as onUserStrategyChanged, but forwards the weak-network state
     * instead of muting.
     */
    override fun onUserStrategyUpdated(
        rtcJoinId: String?,
        nq: WeakNetworkStrategy.WeakNetworkState?
    ) {
        Logger.logInfo(getTAG()!!, "[onRemoteWeakNetworkChanged]", "rtcJoinId = $rtcJoinId, nq = $nq")
        if (rtcJoinId == _getControlListener()?.contentName) {
            return
        }

        if (!isViewValid) {
            return
        }
        if (rtcJoinId == null || _getControlListener()?.isContentPlaying() == true) {
            // 如果内容健康正在播放，则网络连接不影响大窗
            return
        }
        val activeSpeaker: Participant = meetingService?.meetingModel?.findParticipantByUser(activeSpeakerUser) ?: return
        if (rtcJoinId != activeSpeaker.rtcJoinId) {
            return
        }
        _getControlListener()?.setNetworkStrategy(nq)
    }

    /**
     * Rebuilds activeSpeakerUser from the computed display speaker; the user is left unchanged
     * when none is available.
     */
    fun updateActiveUser() {
        val participant: Participant = meetingService?.viewModeCoordinator?.computeDisplaySpeaker() ?: return
        activeSpeakerUser = DravinixUser(participant.id, participant.deviceId, participant.participantType)
    }

    override fun isContentShared(): Boolean? {
        return _getControlListener()?.isContentShared()
    }

    /**
     * Returns the coordinator's mainSpeaker field rather than computing the display speaker, as
     * getActiveParticipant does.
     */
    fun getGSpeakerParticipant(): Participant? {
        return meetingService?.viewModeCoordinator?.mainSpeaker
    }

    override fun getContentViewType(): ContentViewType? {
        return _getControlListener()?.getContentViewType()
    }

    fun registerEventListeners() {
        meetingContext.addViewModeListener(this)
    }

    /**
     * Updates that arrive while the view is invalid or with a null participant are dropped, so
     * activeSpeakerUser keeps the previous user until a later valid update.
     */
    override fun onActiveSpeakerUpdated(participant: Participant?) {
        Logger.logThrottled(
            getTAG()!!,
            "[onActiveSpeakerChanged]",
            "uniqueKey: " + participant?.uniqueKey + ", isViewValid: " + isViewValid,
            10000
        )
        if (isViewValid && participant != null) {
            activeSpeakerUser = DravinixUser(participant.id, participant.deviceId, participant.participantType)
            refreshControl()
        }
    }

    /**
     * The presenter detaches from the callback before the base teardown in super.onDestroy, then
     * removes the registrations made in init.
     */
    override fun onDestroy() {
        val l = _getControlListener()
        l?.detachControl(this)
        super<MeetingControl>.onDestroy()
        if (meetingService != null) {
            meetingService!!.removeParticipantListener(this)
        }
        meetingContext.removeDataListener(this)
        unregisterMeetingListener()
        if (meetingService != null) {
            meetingService!!.removeCallback(rtcListener)
        }
        val voiceModeService = getVoiceModeService(
            meetingService
        ) as? ListenerHost<VoiceModeListener>
        voiceModeService?.removeListener(this)
    }

    private fun unregisterMeetingListener() {
        meetingService!!.removeViewModeListener(this)
    }

    override fun onParticipantInfoRefreshed() {
        refreshControl()
    }

    /**
     * Shared refresh path for participant-info refreshes, active-speaker updates and participant
     * lists that include the local user; it resumes content only while the view is valid.
     */
    private fun refreshControl() {
        if (isViewValid) {
            val l = _getControlListener()
            l?.onContentResumed()
        }
    }

    /**
     * True only when a callback is attached and reports isLocalContent(); almost every forwarding
     * path checks this first.
     */
    private val isViewValid: Boolean
        private get() {
            val l = _getControlListener()
            return l != null && l.isLocalContent()
        }

    /**
     * Scans the list linearly and stops at the first match with the local user, so refreshControl
     * runs at most once per call; a null or empty list triggers no refresh.
     */
    private fun refreshOnLocalParticipant(sortedParticipantList: List<Participant>?) {
        if (sortedParticipantList == null) {
            return
        }
        for (participant in sortedParticipantList) {
            if (ParticipantUtil.isSameUser(participant, localUser)) {
                refreshControl()
                return
            }
        }
    }

    /**
     * From here on, most meeting-data callbacks delegate to MeetingDataActions or
     * MeetingModelDefaults with this presenter as the receiver and do no other work here.
     */
    override fun onAllowPartiUnMuteChanged(isEnable: Boolean) {
        MeetingDataActions.setRecording(this, isEnable)
    }

    override fun onHostControlEnableChanged() {
        MeetingDataActions.clearRecording(this)
    }

    /**
     * Every info update sends refresh, stop and pause to the callback, in that order. The name
     * plate for activeSpeakerUser comes from the webinar model, or is null when there is no
     * webinar model. Content is resumed, and lastUser updated, only when the plate differs from
     * lastUser and the view is valid. An unchanged plate leaves onContentResumed uncalled, and a
     * change seen while the view is invalid is detected again on a later update.
     */
    override fun onInMeetingInfoUpdate(info: VideoChatInMeetingInfo?) {
        if (_getControlListener() != null) {
            _getControlListener()?.onContentRefresh()
        }
        if (_getControlListener() != null) {
            _getControlListener()?.onContentStopped()
        }
        if (_getControlListener() != null) {
            _getControlListener()?.onContentPaused()
        }
        val webinarModel: WebinarModel? = meetingService!!.meetingData?.webinarModel
        val plateInfo: RoomNamePlateInfo2? = if (webinarModel != null) webinarModel.findNamePlateInfo(
            activeSpeakerUser
        ) else null
        if (!RoomNamePlateInfo2.isSameNamePlate(plateInfo, lastUser) && isViewValid) {
            lastUser = plateInfo
            val l = _getControlListener()
            l?.onContentResumed()
        }
    }

    override fun onSuggestListChanged(isEnable: Boolean) {
        MeetingDataActions.setEnabled(this, isEnable)
    }

    override fun onInterpreterListChanged() {
        MeetingDataActions.notifyInterpreterListChanged(this)
    }

    override fun onOwnerJoinedMeetingChanged() {
        MeetingDataActions.onStart(this)
    }

    override fun onMeetingMuteChanged(isMeetingMuted: Boolean) {
        MeetingModelDefaults.notifyMeetingMuteChanged(this, isMeetingMuted)
    }

    override fun onOpenInterpretationChanged(isOpenInterpretation: Boolean) {
        MeetingDataActions.setLocked(this, isOpenInterpretation)
    }

    /**
     * Synced participant lists are ignored; participant-driven refreshes come through
     * onParticipantChange.
     */
    override fun onParticipantsSynced(
        participants: List<Participant>, isAllParticipants: Boolean,
        asRtcJoinId: String, triggerType: TriggerType, updatedByTag: String
    ) {
    }

    override fun onMeetingPageVisible() {
        MeetingModelDefaults.notifyMeetingPageVisible(this)
    }

    override fun onRemoteStreamStateChanged(rtcJoinId: String?, isAudioOn: Boolean) {
        MeetingModelDefaults.notifyRemoteStreamStateChanged(this, rtcJoinId, isAudioOn)
    }

    override fun onPushChatGroupChanged(chatGroupName: String?) {
        MeetingDataActions.onRequireName(this, chatGroupName)
    }

    override fun onMeetingSupportLanguageChanged(languages: ArrayList<Pair<String, Int>>?) {
        MeetingDataActions.setItems(this, languages)
    }

    override fun onParticipantDialogInfoChanged() {
        MeetingDataActions.onEnd(this)
    }

    /**
     * Attaches this presenter to the callback, paired with detachControl in onDestroy.
     */
    override fun onPresenterCreate() {
        val l = _getControlListener()
        l?.attachControl(this)
    }

    /**
     * Visibility changes are passed straight to the callback when one is attached, without the
     * isViewValid check used elsewhere.
     */
    override fun onContentShown() {
        if (this._getControlListener() != null) {
            _getControlListener()?.onContentShown()
        }
    }

    override fun onContentHidden() {
        if (this._getControlListener() != null) {
            _getControlListener()?.onContentHidden()
        }
    }
}
