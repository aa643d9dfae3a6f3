/*
 * Declares the callback side of the status panel. The nested StatusPanelState lists state queries
 * plus one push method, and the outer interface adds countdown updates, item-click handling and
 * refresh.
 */
package statuspanel

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.LanguageItem
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback
import summary.MeetingAISummaryEntity
import statuspanel.data.StatusPanelItem

interface StatusPanelCallbacks : PresenterCreateCallback {

    /**
     * StatusPanelPresenter implements this. Each query there forwards to a router member that is
     * often named differently from the method (isMicOn returns isMyAiEnabled), so read the
     * implementation rather than the method name.
     */
    interface StatusPanelState : MvpMarker {
        fun isMeetingLocked(): Boolean
        fun isMicOn(): Boolean
        fun isCameraOn(): Boolean
        fun getMessageInfo(): VcMsgInfo
        fun getMeetingBaseInfo(): LanguageItem?
        fun getMeetingStartTime(): Long
        fun getMeetingUrl(): String
        fun isEmptyMeeting(): Boolean
        fun isNetworkPoor(): Boolean
        fun isRecording(): Boolean
        /**
         * This is the one member that is not a query: the presenter hands the item to its view
         * control and drops it when there is none.
         */
        fun showStatusPanelItem(item: StatusPanelItem)
        fun isCountdownShown(): Boolean
        fun isSpeakingMuted(): Boolean
        fun isHostPanelShown(): Boolean
        fun isSharing(): Boolean
        fun isRecordingStarted(): Boolean
        fun isLiveStarted(): Boolean
        /**
         * Nullable; the presenter returns the router's aiNoticeInfo, a Boolean paired with a
         * String and a VcI18nKeyInfo.
         */
        fun getInterpretationState(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
        fun getLanguageType(): LanguageType?
        fun getRecordingStatus(): InMeetingData.RecordMeetingData.RecordingStatus
        fun getMeetingId44(): String?
        fun getParticipantCount(): Int
        fun isDictating(): Boolean
        fun isValriNex(): Boolean
        fun isInterpretationOn(): Boolean
        fun isOwnerLocal(): Boolean
        fun isPanelExpanded(): Boolean
        fun isRecordingPaused(): Boolean
        fun isWhiteboardShared(): Boolean
        fun isHostOnly(): Boolean
        fun isRecordingReady(): Boolean
        fun isMinutesOn(): Boolean
        fun isLiveEnabled(): Boolean
        fun isPanelVisible(): Boolean
        fun getMeetingSetting(): MeetingAISummaryEntity?
    }

    fun updateCountDown(countdown: Long)
    fun onStatusPanelItemClick(type: StatusPanelItemType)
    fun refreshStatusPanel()
}
