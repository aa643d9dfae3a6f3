/*
 * Presents the meeting status panel by forwarding calls. It implements both the StatusPanelState
 * queries and the StatusPanelDelegate actions, and almost every method reads or calls one member
 * of statusRouter, the base class's nullable router, control, or the view control. statusRouter is
 * a non-null constructor property and is used directly. router is reached with safe calls, so when
 * it is null Boolean queries return false, nullable queries return null and actions do nothing.
 * The presenter keeps no state of its own; control.start in refreshItems and control.stop in
 * release bracket its active period.
 */
package statuspanel

import android.app.Activity
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageItem
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import summary.MeetingAISummaryEntity
import statuspanel.data.StatusPanelItem

/**
 * statusRouter is kept as a private non-null property and is also passed to the base presenter.
 */
internal class StatusPanelPresenter(
    control: StatusPanelControl,
    viewControl: StatusPanelViewControl,
    private val statusRouter: StatusPanelRouter
) : MeetingPresenter<StatusPanelControl, StatusPanelViewControl, StatusPanelRouter>(control, viewControl, statusRouter),
    StatusPanelCallbacks.StatusPanelState,
    StatusPanelContract.StatusPanelDelegate {

    override fun getTAG(): String = "StatusPanelPresenter"

    override fun release() {
        control.stop()
        // Skipped when there is no view control; control is stopped either way.
        viewControl?.let { destroyViewControl(StatusPanelContract::class.java, it) }
    }

    override fun getStatusItems(): List<StatusPanelItem> {
        // Nothing is cached here: each call asks control to build the items.
        return control.buildAllItems()
    }

    override fun getMeetingId44(): String? {
        return router?.aiQuotaId
    }

    override fun isMicOn(): Boolean {
        // With no router this returns false instead of failing.
        return router?.isMyAiEnabled ?: false
    }

    override fun isDictating(): Boolean {
        // Forwarded members are often named differently from the method, e.g. isDictating returns
        // isSubtitleEnabled; go by the member read, not by the method name.
        return statusRouter.isSubtitleEnabled
    }

    override fun isOwnerLocal(): Boolean {
        return statusRouter.isWebinarMeeting
    }

    override fun isSpeakingMuted(): Boolean {
        return statusRouter.isCountdownPaused
    }

    override fun isPanelExpanded(): Boolean {
        return statusRouter.isCountdownRunning
    }

    override fun getMessageInfo(): VcMsgInfo {
        return statusRouter.lastMessageInfo
    }

    override fun isRecordingPaused(): Boolean {
        return statusRouter.isInValroNix
    }

    override fun isWhiteboardShared(): Boolean {
        // Reads the same flag as isCameraOn, so the two always agree.
        return router?.isCameraEnabled ?: false
    }

    override fun getMeetingBaseInfo(): LanguageItem? {
        return router?.currentAiQuota
    }

    override fun getParticipantCount(): Int {
        return statusRouter.participantCount
    }

    override fun isHostPanelShown(): Boolean {
        return statusRouter.isMeetingOwnerActive
    }

    override fun getMeetingStartTime(): Long {
        return statusRouter.countdownRemainingTime
    }

    override fun getMeetingUrl(): String {
        // A null subtitleLanguageType becomes an empty string to meet the non-null return type.
        return statusRouter.subtitleLanguageType ?: ""
    }

    override fun showStatusPanelItem(item: StatusPanelItem) {
        // With no view control the item is not shown and nothing reports it.
        viewControl?.updateItem(item)
    }
    override fun isHostOnly(): Boolean {
        return statusRouter.isCountdownUnset
    }
    override fun isCameraOn(): Boolean = router?.isCameraEnabled ?: false
    override fun isMeetingLocked(): Boolean = router?.isMeetingLocked ?: false
    override fun isRecordingReady(): Boolean {
        return statusRouter.isCreatorExternal
    }
    override fun isMinutesOn(): Boolean {
        return statusRouter.isCreatorInternal
    }
    override fun isNetworkPoor(): Boolean {
        return statusRouter.isInterviewee
    }
    override fun isCountdownShown(): Boolean {
        return router?.isAiAssistantReady ?: false
    }
    override fun isPanelVisible(): Boolean {
        return router?.isAiChatAvailable ?: false
    }
    override fun isEmptyMeeting(): Boolean {
        return statusRouter.isMeetingRecordingAllowed
    }
    override fun getMeetingSetting(): MeetingAISummaryEntity? {
        return router?.myAiState
    }
    override fun isSharing(): Boolean {
        // Unlike the other queries, this one goes to the meeting service's share manager.
        return meetingService.getShareManager().isSharing()
    }
    override fun isRecordingStarted(): Boolean {
        // Returns the same value as isRecording below.
        return statusRouter.isRecording
    }

    override fun refreshItems() {
        control.start()
    }

    override fun isValriNex(): Boolean {
        return router?.isAiAnswerPending ?: false
    }

    override fun getLanguageType(): LanguageType? {
        return router?.interpretationLanguage
    }

    override fun setSubtitleListener(listener: (Boolean) -> Unit) {
        // The listener is registered for meeting lock changes on statusRouter.
        statusRouter.onMeetingLockChanged(listener)
    }
    override fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus {
        return statusRouter.recordingStatus
    }

    override fun stopRecording() {
        statusRouter.clearRecordingStatus()
    }

    override fun openRecordSettings(activity: Activity) {
        statusRouter.openParticipantList(activity)
    }

    override fun startRecording() {
        statusRouter.viewTranscribing()
    }

    override fun openLiveSettings() {
        // Like the other router actions here, this is a no-op when router is null.
        router?.resetAiSession()
    }

    override fun pauseLive() {
        router?.stopMyAi()
    }

    override fun getMeetingInfo(): MeetingSession? {
        // Returns null when control has no meeting service.
        return control.meetingService?.meetingContext
    }

    override fun openSwitchLanguage(activity: Activity, onResult: (Boolean) -> Unit) {
        statusRouter.showMinutesDialog(activity, onResult)
    }

    override fun openMinutes(activity: Activity) {
        statusRouter.openMeetingSettings(activity)
    }

    override fun isHistoricalRecordShown(): Boolean {
        return router?.isStatusPanelShown ?: false
    }

    override fun updateStatus() {
        statusRouter.clearCountdown()
    }

    override fun openInterpretationSettings(activity: Activity) {
        router?.openStatusPanel(activity)
    }

    override fun openInterpretation() {
        router?.refreshAiState()
    }

    override fun isLiveStarted(): Boolean {
        return router?.isAiSummaryActive ?: false
    }

    override fun getInterpretationState(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? {
        return router?.aiNoticeInfo
    }

    override fun isRecording(): Boolean {
        return statusRouter.isRecording
    }

    override fun isInterpretationOn(): Boolean {
        return statusRouter.isCountdownFinished
    }

    override fun exportRecord() {
        statusRouter.endCountdown()
    }

    override fun closeInterpretation() {
        // Calls startMyAi, while openInterpretation calls refreshAiState instead.
        router?.startMyAi()
    }

    override fun isLiveEnabled(): Boolean {
        return statusRouter.isMeetingLocked
    }

    override fun resumeRecording() {
        statusRouter.unlockMeeting()
    }

    override fun hideCountdown() {
        statusRouter.resetCountdown()
    }

    override fun dismissPanel() {
        // Closes the countdown through statusRouter rather than touching the view.
        statusRouter.closeCountdown()
    }
}
