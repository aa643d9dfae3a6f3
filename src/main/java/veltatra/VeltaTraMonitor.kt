/*
 * Builds monitoring events for a chat flow and sends them through EventReporter. Success and
 * intercept reports share one event name and combine their own status fields with common fields
 * read from a WcbTraceData: timings, candidate count, frequency-control config and push
 * parameters. A separate landing event counts entries to the chat page. That counter lives in the
 * companion object, so every instance shares it, and its current value is attached to every later
 * success or intercept report.
 */
package veltatra

import android.os.SystemClock
import com.valreria.evdanix.chat.api.AuthModelDelegate
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.EventReporter
import com.valreria.platform.service.TouristServiceProxy
import com.valreria.suggest.impl.wcb.WcbDataSource
import com.valreria.utils.StringUtils2
import com.valreria.utils.logger.FLogger
import wcb.trace.WcbTraceData
import org.json.JSONObject
import java.lang.System.currentTimeMillis
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

class VeltaTraMonitor(private val chatContext: WcbDataSource) {
    /**
     * Fills the fields shared by success and intercept reports; absent response data falls back to
     * 0, -1 or the string null rather than leaving the key out.
     */
    private fun addCommonFields(jsonObj: JSONObject, ctx: WcbTraceData) {
        // 会话id
        jsonObj.put("conversation_id", ctx.conversationId)
        // NexPulse场景
        jsonObj.put("nex_pulse_scene", ctx.veltaTraScene)
        // api时间耗时
        jsonObj.put("api_time", ctx.apiFinishTs - ctx.apiStartTs)
        // NexPulse总耗时
        jsonObj.put("total_time", max(ctx.msgFinishTs - ctx.apiStartTs, 0L))
        // candidate数目
        val candidateCount = ctx.response?.candidateList?.size ?: 0
        jsonObj.put("candidate_cnt", candidateCount)
        // NexPulse类型
        val veltaTraType = ctx.response?.veltaTraType ?: 0
        jsonObj.put("nex_pulse_type", veltaTraType)
        // 流程触发来源
        jsonObj.put("req_src", ctx.reqSrc)
        // 进入会话次数
        val enterChatTimes = enterChatTimes.get()
        jsonObj.put("enter_chat_times", enterChatTimes)
        // 是否推送唤起
        val isFromPush = StringUtils2.isNotEmpty(ctx.params.pushContentId)
        jsonObj.put("is_from_push", isFromPush)

        // 频控控制间隔
        val freqControlInterval = ctx.response?.conf?.freqControlInterval ?: -1L
        jsonObj.put("freq_control_interval", freqControlInterval)
        // 是否穿透端上频控
        val isThroughToken = ctx.response?.conf?.throughToken
        // A missing conf gives a null Boolean, whose toString yields the text null, so the key is
        // always present with null, true or false.
        jsonObj.put("through_token", isThroughToken.toString())
        // push内容id
        ctx.params.pushContentId?.let { jsonObj.put("push_content_id", it) }
        // bot的schema
        ctx.params.ugAdvertiseSchema?.let { jsonObj.put("ug_advertise_schema", it) }
    }

    private fun addUpdateInterval(jsonObj: JSONObject, ctx: WcbTraceData) {
        // Skipped when the stored time is zero or negative; integer division truncates, so 2500 ms
        // elapsed is reported as 2.
        ctx.lastWcbUpdateTime.takeIf { it > 0 }?.let { lastWcbUpdateTime ->
            // 更新间隔, unit: second
            jsonObj.put(
                "wcb_update_interval",
                (currentTimeMillis() - lastWcbUpdateTime) / 1000
            )
        }
    }

    // 记录latency开始时间
    fun recordStartTime(ctx: WcbTraceData) {
        // Stores elapsedRealtime into msgFinishTs, the value that addCommonFields subtracts
        // apiStartTs from for total_time, which is clamped at 0.
        ctx.msgFinishTs = SystemClock.elapsedRealtime()
    }

    // 记录监控异常数据
    fun reportIntercept(
        ctx: WcbTraceData,
        response: String,
        errorCode: Long = 0,
        isPrintLog: Boolean = false
    ) {
        FLogger.d("WcbLog", "[monitorException] intercept veltaTra resp: $response")
        val jsonObj = JSONObject()
        // 是否成功，1成功，0失败
        jsonObj.put("success", "0")
        // 错误码
        jsonObj.put("error_code", errorCode)
        // 错误信息
        jsonObj.put("error_msg", response)
        addUpdateInterval(jsonObj, ctx)
        addCommonFields(jsonObj, ctx)

        // 打印接口拦截日志
        if (isPrintLog) {
            // The error-level log is written only when requested; the debug log above is written
            // on every call.
            FLogger.e("WcbLog", "intercept veltaTra resp: $response")
        }

        EventReporter.reportEvent(MONITOR_NAME, jsonObj)
    }

    fun reportLanding() {
        // Incremented before the event is built, so the first landing reports 1.
        val enterChatTimes = enterChatTimes.incrementAndGet()
        // This local shadows the chatContext property, which is why later lines reach the property
        // through this.
        val chatContext = chatContext.pushParams()
        val pushContentId = chatContext?.pushContentId ?: ""
        val pushOpenUrl =chatContext?.pushOpenUrl ?: ""
        val botId = AuthModelDelegate.getMainBotConversationInfo().value?.botId ?: ""

        val curConvId = this.chatContext.conversationId
        // True only when both ids are non-empty and equal.
        val isMainBotConv =
            StringUtils2.isNotEmpty(curConvId) && StringUtils2.isNotEmpty(botId) && (botId == curConvId)

        // 埋点上报
        val eventParams = JSONObject().apply {
            put("push_content_id", pushContentId)
            put("ug_advertise_schema", pushOpenUrl)
            val isTouristMode = TouristServiceProxy.touristBaseConstrains()
            put("is_tourist_mode", isTouristMode)
            val isMinorMode = AccountService.isLoggedIn()
            put("is_minor_mode", isMinorMode)
            put("is_main_bot", isMainBotConv)
            val isLogin = AccountService.isLogin()
            put("is_login", isLogin)
            put("is_from_push", StringUtils2.isNotEmpty(pushContentId))
            put("conversation_id", curConvId)
            put("bot_id", this@VeltaTraMonitor.chatContext.botId())
            put("enter_chat_times", enterChatTimes)
        }
        EventReporter.reportEvent(MONITOR_NAME_LANDING, eventParams)
    }

    fun reportSuccess(ctx: WcbTraceData) {
        val jsonObj = JSONObject()
        // 是否成功，1成功，0失败
        jsonObj.put("success", "1")
        addUpdateInterval(jsonObj, ctx)
        addCommonFields(jsonObj, ctx)

        EventReporter.reportEvent(MONITOR_NAME, jsonObj)
    }

    private companion object {
        private val enterChatTimes = AtomicInteger(0) // 用户进入聊天页次数
        internal const val MONITOR_NAME = "dev_wcb_monitor_event" // 监控事件
        internal const val MONITOR_NAME_LANDING = "dev_landing_chat_page" // 监控事件 - 进入聊天页
    }
}
