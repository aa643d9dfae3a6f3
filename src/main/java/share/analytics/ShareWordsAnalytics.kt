/*
 * Builds parameter maps for share-to-chat analytics events (toast view/click, forward dialog
 * view/click, send-to-IM load stages) and merges in common parameters read once at construction.
 * Every event goes through reportEvent, which logs it and passes it to the bridge's callJs when a
 * bridge is present.
 */
package share.analytics

import com.bytedance.ee.bear.contract.WebEventBridge
import log3.BearLogger

/**
 * 分享文档到im的数据统计
 */
class ShareWordsAnalytics(private val service: WebEventBridge?) {
    private val commonParams = HashMap<String, Any>()

    /**
     * Common parameters are added last, so they overwrite any event key of the same name; the
     * caller's map is changed in place, and a null service means the event is only logged.
     */
    private fun reportEvent(eventName: String, params: MutableMap<String, Any>) {
        params.putAll(commonParams)
        BearLogger.debugTagged(TAG, "reportEventV2: event = $eventName, params = $params")
        service?.callJs(eventName, params)
    }

    fun reportToastClick() {
        val params = HashMap<String, Any>()
        params["click"] = "jump_to_chat"
        params["target"] = "none"
        params["sub_view"] = "share_to_chat_success"
        reportEvent("ccm_docs_toast_click", params)
    }

    fun reportToastView() {
        val params = HashMap<String, Any>()
        params["sub_view"] = "share_to_chat_success"
        reportEvent("ccm_docs_toast_view", params)
    }

    fun reportForwardClick(hasSelectEvaluation: Boolean) {
        val params = HashMap<String, Any>()
        params["click"] = "click_send"
        params["target"] = "none"
        params["is_select_support_msg_comment_option"] = hasSelectEvaluation
        reportEvent("ccm_doc_block_share_to_chat_select_click", params)
        BearLogger.infoTagged(TAG, "reportForwardClick $hasSelectEvaluation")
    }

    fun reportForwardView(isEvaluationEnabled: Boolean) {
        val params = HashMap<String, Any>()
        params["is_include_support_msg_comment_option"] = isEvaluationEnabled
        reportEvent("ccm_doc_block_share_to_chat_select_view", params)
        BearLogger.infoTagged(TAG, "reportForwardView $isEvaluationEnabled")
    }

    /**
     * 上报发送到im的加载阶段耗时
     */
    fun reportSendImLoad(step: String, stepStartTime: Long, loadStartTime: Long = 0L) {
        val now = System.currentTimeMillis()
        val params = HashMap<String, Any>()
        params["action"] = "send_im_load_stage"
        params["load_stage"] = step
        // Measured from stepStartTime, e.g. now 1500 and stepStartTime 1000 give 500.
        params["total_run_time"] = now - stepStartTime
        // The default of 0 (or any non-positive value) leaves run_time out of the event.
        if (loadStartTime > 0) {
            params["run_time"] = now - loadStartTime
        }
        reportEvent("ccm_docx_send_im_dev", params)
    }

    /**
     * This must stay below the commonParams declaration, because Kotlin runs initializers in
     * textual order and the map would not exist yet.
     */
    init {
        BearLogger.infoTagged(TAG, "analyticService null: ${service == null}")
        service?.getParams("docCommonParams")?.forEach {
            commonParams[it.key] = it.value
        }
    }

    companion object {
        private const val TAG = "ShareWordsAnalytic"
    }
}
