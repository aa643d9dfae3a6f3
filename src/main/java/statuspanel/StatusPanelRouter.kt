/*
 * Answers status-panel queries and runs its actions by handing them to the meeting's controls.
 * Participant, record, language, AI-interpretation and countdown state come from rootControl.
 * Views such as the transcribe footer, top bar and status bar are looked up through
 * rootViewControl. My AI state is read from the MyAIModel2 kept in the meeting context's model
 * container. The class declares no fields, so each call reads the controls as they stand at that
 * moment. Where a lookup may find nothing, safe calls turn a missing view, model or countdown into
 * a false, zero or null result, or into no action.
 */
package statuspanel

import android.app.Activity
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageItem
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.MeetingSecuritySetting
import com.ss.android.vc.entity.ParticipantRole
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.joinmeetingauth.SecuritySettingManager
import com.ss.android.vc.meeting.module.topbar.minutes.MinutesOnDialogManager
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.RootRouter
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel
import com.ss.android.vc.meeting.module.transcribe.content.TranscribeFooterView
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusMeetingView
import com.ss.android.vc.meeting.module.topbar.TopBarController
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarListener
import aisummary.MeetingAISummaryEntity
import kotlin.Pair
import kotlin.Unit

/**
 * 会议状态面板路由器
 * 负责处理状态面板相关的功能逻辑
 */
class StatusPanelRouter(
    rootControl: VcRootControl,
    rootViewControl: VCRootViewControl,
) : RootRouter(rootControl, rootViewControl) {
    companion object {
        /**
         * Log tag shared by the transcribe entry points and unlockMeeting.
         */
        private const val TAG = "StatusPanelRouter"
    }

    override fun getParticipantCount(): Int = rootControl.participantControl.participantCount

    override fun isMicrophoneMuted(): Boolean = rootControl.meetingInfo.isMicMuted

    override fun isCameraEnabled(): Boolean = rootControl.aiInterpretationControl.isInterpretationEnabled()

    override fun isMuteAllEnabled(): Boolean = rootControl.participantControl.isMuteAllEnabled()

    /**
     * 获取录制状态
     */
    override fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus =
        rootControl.recordControl.recordingStatus

    override fun getLastMessageInfo(): VcMsgInfo = rootControl.recordControl.lastMessageInfo

    override fun isMeetingRecordingAllowed(): Boolean = rootControl.meetingInfo.isMeetingActive

    override fun isRecording(): Boolean = rootControl.meetingInfo.isRecording

    override fun clearRecordingStatus() {
        rootControl.recordControl.stopRecording(null)
    }

    override fun stopTranscribing(onResult: (Boolean) -> Unit) {
        Logger.logInfo(TAG, "[stopTranscribing]", "")
        // If findControl returns no TranscribeStatusMeetingView, the safe call makes this step do
        // nothing.
        rootViewControl.findControl(
            TranscribeStatusMeetingView::class.java,
            true,
        )?.setTranscribeEnabled(false)
    }

    override fun viewTranscribing() {
        Logger.logInfo(TAG, "[viewTranscribing]", "")
        // When no TranscribeFooterView is found, the footer refresh is skipped without error.
        rootViewControl.findControl(
            TranscribeFooterView::class.java,
            true,
        )?.refreshFooter()
    }

    /**
     * 是否会议已锁定
     */
    override fun isMeetingLocked(): Boolean = rootControl.meetingInfo.videoChat.videoChatSettings.isLocked

    override fun openStatusPanel(activity: Activity?) {
        rootControl.aiInterpretationControl.openPanel("si_open_status")
    }

    override fun openParticipantList(activity: Activity?) {
        rootControl.participantControl.showParticipantList(null, activity)
    }

    override fun showMinutesDialog(activity: Activity?, onResult: (Boolean) -> Unit) {
        // A null activity skips the dialog entirely, and in that case onResult is never invoked.
        if (activity != null) {
            MinutesOnDialogManager.getInstance().showDialog(activity, rootControl.meetingInfo.meetingId, onResult)
        }
    }

    override fun openMeetingSettings(activity: Activity?) {
        rootControl.bottomBarControl.openSettings()
    }

    fun isTopBarExpanded(): Boolean {
        val bar = rootViewControl.findControl(
            TopBarController::class.java,
            false,
        )
        // Comparing with true maps both a missing TopBarController and a hidden one to false.
        return bar?.isControllerVisible() == true
    }

    override fun isStatusPanelShown(): Boolean {
        val bar = rootViewControl.findControl(
            StatusBarListener::class.java,
        )
        // This lookup passes no flag, unlike the TopBarController lookup above. A missing
        // StatusBarListener still yields false.
        return bar?.isListenerActive() == true
    }

    /**
     * 是否为面试会议中的面试者
     */
    override fun isInterviewee(): Boolean {
        val meetingInfo = rootControl.meetingInfo
        // Both conditions must hold. For example, an INTERVIEWEE role in a meeting whose source is
        // not VC_FROM_INTERVIEW gives false.
        val isInterviewScene =
            meetingInfo.meetingSource == VideoChat.MeetingSource.VC_FROM_INTERVIEW &&
                meetingInfo.participantRole == ParticipantRole.INTERVIEWEE

        return isInterviewScene
    }

    /**
     * isCreatorExternal makes its own ParticipantUtil call on the same creatingId; it is not
     * computed as the negation of this method.
     */
    override fun isCreatorInternal(): Boolean = ParticipantUtil.isInternalUser(rootControl.meetingInfo.creatingId)

    override fun isCreatorExternal(): Boolean = ParticipantUtil.isExternalUser(rootControl.meetingInfo.creatingId)

    /**
     * A null anywhere along the chain from getMeetingService() yields false.
     */
    override fun isInValroNix(): Boolean =
        getMeetingService()?.meetingContext?.modelContainer?.valroNixModel?.isInValroNix() == true

    /**
     * The model is fetched by IWebinarModel.key() and cast. If it is absent, isWebinar() is never
     * called and the result is false.
     */
    override fun isWebinarMeeting(): Boolean =
        (getMeetingService()?.meetingContext?.modelContainer?.getModel(IWebinarModel.key()) as IWebinarModel?)
            ?.isWebinar() ?: false

    override fun getCurrentAiQuota(): LanguageItem = rootControl.aiInterpretationControl.currentLanguageItem

    /**
     * Returns null when no language item is selected.
     */
    override fun getAiQuotaId(): String? = rootControl.aiInterpretationControl.selectedLanguageItem?.id

    // ==================== My AI ====================

    override fun isAiAssistantReady(): Boolean =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.isAiCardExpanded() == true

    override fun isAiChatAvailable(): Boolean =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.isAiHidden() ?: false

    /**
     * Like the other My AI members, this fetches MyAIModel2 again by key on every call. If the
     * model is not registered, queries fall back to false or null and actions do nothing.
     */
    override fun isMyAiEnabled(): Boolean =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.isAiStarted() ?: false

    override fun isAiSummaryActive(): Boolean =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.isSummaryActive() ?: false

    override fun isAiAnswerPending(): Boolean =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.isAiAnswerPending == true

    /**
     * Stops My AI only when the model is present; otherwise the call has no effect.
     */
    override fun stopMyAi() {
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.stop()
    }

    override fun startMyAi() {
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.start()
    }

    override fun refreshAiState() {
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.refresh()
    }

    override fun resetAiSession() {
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.showAiHint()
    }

    /**
     * Returns the model's last AI summary, or null when the model is absent.
     */
    override fun getMyAiState(): MeetingAISummaryEntity? =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.getLastAiSummary()

    /**
     * The nested pair holds a flag, a string and i18n key info, and comes straight from the model.
     * The result is null when the model is absent.
     */
    override fun getAiNoticeInfo(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>? =
        (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
            ?.aiNoticeInfo

    /**
     * Returns true only when the model exists, its aiUsage is non-null and that usage reports
     * isUnlimitedUsageType; every other case gives false.
     */
    override fun isAiUsageUnlimited(): Boolean {
        val usage: AIUsage? =
            (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
                ?.aiUsage
        // 先确认存在用量信息，再重新查询其是否为不限量类型
        return usage != null &&
            (rootControl?.meetingInfo?.meetingContext?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)
                ?.aiUsage?.isUnlimitedUsageType == true
    }

    // ==================== 语言 ====================

    override fun getInterpretationLanguage(): LanguageType = rootControl.languageControl.interpretationLanguage

    /**
     * Returns null when no subtitle language is set.
     */
    override fun getSubtitleLanguageType(): String? = rootControl.languageControl.subtitleLanguage?.languageType

    override fun isSubtitleEnabled(): Boolean = rootControl.languageControl.isSubtitleEnabled

    // ==================== 倒计时状态 ====================

    override fun isCountdownOwner(): Boolean = rootControl.countdownModel?.isCountdownOwner == true

    /**
     * A missing countdownModel makes this query, and the owner and prolong queries, return false.
     */
    override fun isCountdownRunning(): Boolean = rootControl.countdownModel?.isCountdownRunning == true

    /**
     * The null-safe check is negated, so a missing countdownModel counts as unset and returns
     * true. The neighbouring countdown queries return false in that case.
     */
    override fun isCountdownUnset(): Boolean = !(rootControl.countdownModel?.isCountdownSet == true)

    override fun isProlongAllowed(): Boolean = rootControl.countdownModel?.prolongAllowed == true

    /**
     * Without a countdown model, the remaining time reads as 0.
     */
    override fun getCountdownRemainingTime(): Long = rootControl.countdownModel?.remainingTime ?: 0L

    /**
     * 重置倒计时
     */
    override fun resetCountdown() {
        rootControl.countdownModel?.reset()
    }

    override fun pauseCountdown() {
        rootControl.countdownModel?.pause(null)
    }

    /**
     * 结束倒计时
     */
    override fun endCountdown() {
        // Like the other countdown actions, this does nothing when countdownModel is null.
        rootControl.countdownModel?.end()
    }

    override fun closeCountdown() {
        rootControl.countdownModel?.close()
    }

    // ==================== 会议锁定 ====================

    /**
     * 解锁会议
     */
    override fun unlockMeeting() {
        // The meeting context supplies the meeting id, session type, lobby flag and previous
        // security setting used for the new settings.
        val session = rootControl.meetingInfo.meetingContext
        val settings = session.videoChat.videoChatSettings
        val lastSecuritySetting = settings.lastSecuritySetting
        // Logs the previous level before anything is applied; the log shows null when no setting
        // was stored.
        Logger.debug(
            TAG,
            "[unlockMeeting]",
            "last securityLevel: ${lastSecuritySetting?.securityLevel}",
        )
        // 没有历史安全设置时回退为公开
        val applyingSecuritySetting = lastSecuritySetting ?: MeetingSecuritySetting().apply {
            securityLevel = MeetingSecuritySetting.SecurityLevel.PUBLIC
        }
        // The current isEnableLobby value is passed along with the chosen setting. For example,
        // with no stored setting, a fresh setting at level PUBLIC is applied together with the
        // existing lobby flag.
        SecuritySettingManager.applySettings(
            session.meetingId,
            session.sessionType,
            session.videoChat.videoChatSettings.isEnableLobby,
            applyingSecuritySetting,
        )
    }
}
