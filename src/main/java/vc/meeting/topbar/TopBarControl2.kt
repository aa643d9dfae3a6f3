/*
 * Receives meeting-data and participant callbacks as a TopBarModel and, in every handler except
 * onPresenterCreate, forwards the event to one static action on MeetingDataActions or
 * ParticipantActions. Each action gets this control as its first argument, followed by the
 * callback's arguments unchanged and in the same order. The class has no fields, so any effect of
 * an event depends entirely on what those action objects do. The handlers do not call one another,
 * so the order of effects is set by whoever dispatches the callbacks.
 */
package vc.meeting.topbar

import app.meeting.service.MeetingInfo

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataActions
import com.ss.vc.core.inmeeting.model.meetingdata.ParticipantActions

class TopBarControl2(
    meetingInfo: MeetingInfo,
    component: TopBarComponent
) : MeetingControl<Any, TopBarComponent>(meetingInfo, component),
    TopBarModel {
    override fun getTAG(): String = "MMTopBarControl"

    /**
     * The unmute-permission flag is sent to MeetingDataActions.setRecording unchanged, so true
     * stays true and false stays false.
     */
    override fun onAllowPartiUnMuteChanged(allowPartiUnMute: Boolean) {
        MeetingDataActions.setRecording(this, allowPartiUnMute)
    }

    override fun onBecomeWebinarAttendee() {
        ParticipantActions.reset(this)
    }

    override fun onHostControlEnableChanged() {
        MeetingDataActions.clearRecording(this)
    }

    override fun onInMeetingInfoUpdate(videoChatInMeetingInfo: VideoChatInMeetingInfo) {
        MeetingDataActions.setMeetingInfo(this, videoChatInMeetingInfo)
    }

    /**
     * The language map, whose sets may hold null strings, goes on unfiltered; note that the
     * parameter named interpreterSetting is a Participant, not an InterpreterSetting.
     */
    override fun onInterpreterChanged(
        languageType: Map<LanguageType, Set<String?>>,
        interpreterSetting: Participant
    ) {
        ParticipantActions.putParticipant(this, languageType, interpreterSetting)
    }

    override fun onInterpreterEnterMeeting(participant: Participant) {
        ParticipantActions.addParticipant(this, participant)
    }

    override fun onInterpreterLeaveMeeting(participant: Participant) {
        ParticipantActions.removeParticipant(this, participant)
    }

    override fun onInterpreterListChanged() {
        MeetingDataActions.clearMeetingInfo(this)
    }

    /**
     * Both flags are passed in the order received, so swapping the arguments here would swap their
     * meaning downstream.
     */
    override fun onInterviewerChanged(groupInterviewSettings: Boolean, remoteCONTROL: Boolean) {
        ParticipantActions.setMeetingFlags(this, groupInterviewSettings, remoteCONTROL)
    }

    override fun onMeetingExternalTagUpdate() {
        ParticipantActions.onStart(this)
    }

    /**
     * Both the list and each Pair inside it may be null; nothing is checked or copied before
     * forwarding.
     */
    override fun onMeetingSupportLanguageChanged(
        supportLanguageList: ArrayList<Pair<String?, Int>?>?
    ) {
        MeetingDataActions.setItems(this, supportLanguageList)
    }

    override fun onOpenInterpretationChanged(isEnable: Boolean) {
        MeetingDataActions.setLocked(this, isEnable)
    }

    override fun onOwnerJoinedMeetingChanged() {
        MeetingDataActions.onStart(this)
    }

    override fun onParticipantChangeProcessed() {
        ParticipantActions.onEnd(this)
    }

    override fun onParticipantDialogInfoChanged() {
        MeetingDataActions.onEnd(this)
    }

    override fun onParticipantInfoChanged(participant: Participant) {
        ParticipantActions.updateParticipant(this, participant)
    }

    override fun onParticipantLeave(groupInterviewSettings: Participant) {
        ParticipantActions.setHost(this, groupInterviewSettings)
    }

    override fun onParticipantSizeChanged() {
        ParticipantActions.clearHandRaise(this)
    }

    override fun onParticipantsNameChanged() {
        ParticipantActions.sortParticipants(this)
    }

    override fun onParticipantsRoleChanged() {
        ParticipantActions.refreshList(this)
    }

    override fun onPresenterCreate() {

    }

    /**
     * A null chatId is forwarded as is, with no check in this control.
     */
    override fun onPushChatGroupChanged(chatId: String?) {
        MeetingDataActions.requireName(this, chatId)
    }

    /**
     * The old snapshot is passed before the new one; the same old-then-new order holds for the
     * other replace, swap and switch handlers below.
     */
    override fun onSelfInterpretationRoleUpdate(
        old: Participant,
        new: Participant
    ) {
        ParticipantActions.replaceParticipant(this, old, new)
    }

    override fun onSelfInterpretingLanguageUpdate(
        old: InterpreterSetting,
        new: InterpreterSetting
    ) {
        ParticipantActions.replaceInterpreter(this, old, new)
    }

    override fun onSelfParticipantRoleUpdate(old: Participant, new: Participant) {
        ParticipantActions.swapParticipant(this, old, new)
    }

    override fun onSelfParticipantUpdate(self: Participant) {
        ParticipantActions.setSpeaker(this, self)
    }

    override fun onSelfRtcModeUpdate(old: Participant, new: Participant) {
        ParticipantActions.switchSpeaker(this, old, new)
    }

    /**
     * The first language passed is the previous one, and listenLan follows it.
     */
    override fun onSelfToConfirmInterpretation(
        old: LanguageType,
        listenLan: LanguageType
    ) {
        ParticipantActions.changeLanguage(this, old, listenLan)
    }

    override fun onSuggestListChanged(isEnable: Boolean) {
        MeetingDataActions.setEnabled(this, isEnable)
    }

    override fun onWebinarAttendeeChangeProcessed() {
        ParticipantActions.release(this)
    }

    override fun onWebinarAttendeeLeave(participant: Participant) {
        ParticipantActions.setPinned(this, participant)
    }

    override fun onWebinarAttendeeUpdate(participant: Participant) {
        ParticipantActions.setSpotlight(this, participant)
    }

    override fun onWebinarAttendeeViewChangeProcessed() {
        ParticipantActions.dispose(this)
    }

    override fun onWebinarAttendeeViewLeave(participant: Participant) {
        ParticipantActions.setRaisedHand(this, participant)
    }

    override fun onWebinarAttendeeViewUpdate(participant: Participant) {
        ParticipantActions.setMuted(this, participant)
    }

    /**
     * A null participant reaches ParticipantActions.setCameraOff unchecked.
     */
    override fun onWebinarLiveAudienceDisConnect(participant: Participant?) {
        ParticipantActions.setCameraOff(this, participant)
    }

    /**
     * As with the disconnect handler, a null participant is passed through without a check.
     */
    override fun onWebinarLiveAudienceRefuseConnect(participant: Participant?) {
        ParticipantActions.setCoHost(this, participant)
    }

    override fun refreshParticipantDialogTitleNum() {
        ParticipantActions.clearAll(this)
    }
}
