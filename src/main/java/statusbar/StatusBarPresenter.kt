/*
 * Forwards each StatusBarModel call to the session's status bar object, which is fetched once from
 * the registry at construction. Most methods check that object for null before calling it;
 * updateAiStatus, isStatusBarVisible and getTopBarAlpha call it directly. MyAI flags come from the
 * MyAIModel2 held in the session's model container, which is looked up again on each access.
 */
package statusbar

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import vc.meeting.base.MeetingComponentPresenter

/**
 * 顶部状态栏 Model，将调用转发给 StatusBarView
 */
class StatusBarPresenter(registry: ExtendedServiceRegistry, statusBarCtx: StatusBarContext) :
    MeetingComponentPresenter<StatusBarContext, Any>(registry, statusBarCtx), StatusBarModel {
    /**
     * Captured once, so this presenter keeps using this status bar object for its whole lifetime.
     */
    private val mStatusBar = registry.sessionService.topBar.statusBar

    private fun getMyAiModule(): MyAIModel2? {
        // Yields null when the session service or model container is absent or holds no such
        // model.
        return getComponent().sessionService?.modelContainer?.getModel(MyAIModel2.getKey()) as MyAIModel2?
    }

    override fun updateAiStatus(aiConversationId: String?, isShow: Boolean) {
        mStatusBar.showTitle(aiConversationId, isShow)
    }

    override fun showAiUsage(aiUsage: AIUsage?) {
        if (mStatusBar != null) {
            mStatusBar.showAiUsage(aiUsage)
        }
    }

    override fun refreshMyAiStatus() {
        if (mStatusBar != null) {
            // Each flag falls back to false when no MyAI model is found.
            val isAIQuotaExhausted =
                getMyAiModule()?.isAiQuotaExhausted() ?: false
            val isLogin = getMyAiModule()?.isAiInitialized() == true
            val isExpanded = getMyAiModule()?.isAiCardExpanded() == true
            val isPreview = true
            mStatusBar.updateMyAiState(isAIQuotaExhausted, isLogin, isExpanded, false, isPreview)
        }
    }

    override fun dismissMenu() {
        if (mStatusBar != null) {
            mStatusBar.dismissMenu()
        }
    }

    override fun reset() {
    }

    override fun isStatusBarVisible(): Boolean {
        return mStatusBar.isTranscribeActive
    }

    override fun updateRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus, isHost: Boolean) {
        if (mStatusBar != null) {
            mStatusBar.updateRecordingStatus(recordingStatus, isHost)
        }
    }

    override fun getTopBarAlpha(): Float {
        return mStatusBar.volume
    }

    /**
     * 刷新 StatusBarView 状态
     */
    override fun refresh() {
        if (mStatusBar != null) {
            mStatusBar.refreshStatus()
        }
    }
}
