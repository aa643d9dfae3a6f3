/*
 * Defines the calls that push AI, MyAI, recording and menu state into the top status bar and read
 * back its visibility and alpha, with one logger shared through the companion object.
 */
package statusbar

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.vc.base.platform.Symbol

/**
 * 顶部状态栏 Model 接口
 */
interface StatusBarModel {

    companion object {
        /**
         * Created once when the companion is initialised, so every getLogger call returns this
         * same symbol.
         */
        private val LOGGER = PlatformTokenFactory.create("VC.IStatusBarModel")
        fun getLogger(): Symbol = LOGGER
    }

    /**
     * 更新 AI conversation 状态
     */
    fun updateAiStatus(aiConversationId: String?, isShow: Boolean)

    /**
     * 更新 AI 用量
     */
    fun showAiUsage(aiUsage: AIUsage?)

    /**
     * 刷新 MyAI 状态
     */
    fun refreshMyAiStatus()

    /**
     * No doc here; see the implementing class for behaviour.
     */
    fun dismissMenu()

    fun reset()

    fun isStatusBarVisible(): Boolean

    /**
     * 更新录制状态
     */
    fun updateRecordingStatus(recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus, isHost: Boolean)

    /**
     * 获取顶部栏透明度
     */
    fun getTopBarAlpha(): Float

    /**
     * 刷新状态栏
     */
    fun refresh()
}
