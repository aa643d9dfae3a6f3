package statuspanel

import android.app.Activity
import android.view.View
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.mvpBase.PresenterCreateListener
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import summary.MeetingAISummaryEntity
import statuspanel.data.StatusPanelItem

/**
 * View-facing contract: showing the panel and attaching it to a host view, either full or not.
 */
interface StatusPanelContract : PresenterCreateListener {
    fun showPanel()
    fun attachPanel(view: View?, full: Boolean)
    fun refreshPanel()
    fun bindPanelTo(view: View?)
    /**
     * What the view layer calls on the presenter; release() must be called when the panel goes
     * away so the control stops and the view control is destroyed.
     */
    interface StatusPanelDelegate : MeetingViewDependency {
        fun pauseLive()
        fun openSwitchLanguage(activity: Activity, onResult: (Boolean) -> Unit)
        fun isHistoricalRecordShown(): Boolean
        fun openInterpretationSettings(activity: Activity)
        // Same shape as StatusPanelState.getInterpretationState, so one implementation can satisfy
        // both interfaces.
        fun getInterpretationState(): Pair<Boolean, Pair<String, VcI18nKeyInfo>>?
        fun dismissPanel()

        fun release()

        fun stopRecording()
        fun resumeRecording()
        fun openLiveSettings()
        fun exportRecord()

        fun updateStatus()
        fun openRecordSettings(activity: Activity)
        fun openInterpretation()
        fun closeInterpretation()
        fun openMinutes(activity: Activity)
        fun isValriNex(): Boolean
        fun startRecording()
        fun isLiveStarted(): Boolean
        fun setSubtitleListener(listener: (Boolean) -> Unit)
        fun hideCountdown()
        fun isCountdownShown(): Boolean
        fun getStatusItems(): List<StatusPanelItem>
        fun getMeetingSetting(): MeetingAISummaryEntity?

        fun getMeetingInfo(): MeetingSession?

        fun isPanelVisible(): Boolean

        fun refreshItems()
    }


}
