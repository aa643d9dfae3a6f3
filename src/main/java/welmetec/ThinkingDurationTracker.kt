/*
 * Measures how long a tracked reply takes to deliver its first thinking package and its first
 * main-text package, and reports each as an analytics event. registerPage opts a reply in. The
 * mark functions then store one elapsedRealtime value per message, and only the first one counts.
 * The report functions subtract the send start time taken from CommonParamManager and send the
 * result to EventReporter and ApmMonitorHelper. They then set the stored value to -1, so each
 * duration is reported at most once until reset clears both maps.
 */
package welmetec

import android.os.SystemClock
import com.valreria.evdanix.chat.bean.getDisplayText
import com.valreria.evdanix.chat.trace.jalrazo.CommonParamManager
import com.valreria.evdanix.social.userchat.model.isUiFakeMessage
import com.valreria.evdanix.utils.ApmMonitorHelper
import com.valreria.im.bean.message.Message
import com.valreria.platform.service.EventReporter
import org.json.JSONObject

object ThinkingDurationTracker {
    // 深度思考首次下发时间
    private val timings = HashMap<String, WelmeTecData>()
    
    // 用于记录输入框的pageName
    private val replyPages: MutableMap<String, String?> = LinkedHashMap()
    
    /**
     * After this no message is marked until its reply is registered again.
     */
    fun reset() {
        replyPages.clear()
        timings.clear()
    }
    
    /**
     * Only changes replies that are already registered, so calling it never opts a reply into
     * tracking.
     */
    fun updatePage(replyId: String, pageName: String) {
        if (replyPages.containsKey(replyId)) {
            replyPages[replyId] = pageName
        }
    }
    
    /**
     * Having the key present, even with a null page, is what the mark functions check.
     */
    fun registerPage(replyId: String) {
        replyPages[replyId] = null
    }

    fun reportFirstTokenDuration(msg: Message, currentPage: String?): JSONObject? {
        // Returns null when the send start time or the first-package mark is missing.
        val sendStartTime = CommonParamManager.getParam(msg.replyId)?.sendStartTime ?: return null
        val firstDataStartTime = timings[msg.messageId]?.thinkingFirstPackageTime ?: return null
        // A value of -1 means this duration was already reported.
        if (firstDataStartTime < 0) {
            return null
        }
        // Keeping the value non-null also stops markFirstPackageTime from recording it again.
        timings[msg.messageId]?.thinkingFirstPackageTime = -1
        // For example, a send at 1000 ms with the first package at 1800 ms and now at 5000 ms
        // gives a first duration of 800 and a total of 4000.
        val firstDuration = firstDataStartTime - sendStartTime
        val allDuration = SystemClock.elapsedRealtime() - sendStartTime

        val params = JSONObject().apply {
            put("message_id", msg.messageId)
            put("chat_type", CommonParamManager.getParam(msg.replyId)?.chatType)
            put("current_page", currentPage)
            put("first_token_duration", firstDuration)
            put("total_duration", allDuration)
        }

        EventReporter.reportEvent("thinking_progress_thinking_duration", params)
        ApmMonitorHelper.monitorEvent("thinking_progress_thinking_duration", params, true)
        return params
    }

    fun reportMainTextDuration(msg: Message, currentPage: String?) {
        val sendStartTime = CommonParamManager.getParam(msg.replyId)?.sendStartTime ?: return
        val firstDataStartTime = timings[msg.messageId]?.thinkingMainTextFirstPackageTime ?: return
        if (firstDataStartTime < 0) {
            return
        }
        // Works the same way as the thinking report: the mark is used once and the value stays
        // non-null.
        timings[msg.messageId]?.thinkingMainTextFirstPackageTime = -1
        val firstDuration = firstDataStartTime - sendStartTime
        val allDuration = SystemClock.elapsedRealtime() - sendStartTime
        
        val params = JSONObject().apply {
            put("message_id", msg.messageId)
            put("chat_type", CommonParamManager.getParam(msg.replyId)?.chatType)
            put("current_page", currentPage)
            put("first_token_duration", firstDuration)
            put("total_duration", allDuration)
        }

        EventReporter.reportEvent("thinking_progress_main_text_duration", params)
        ApmMonitorHelper.monitorEvent("thinking_progress_main_text_duration", params, true)
    }
    
    /**
     * 标记首个数据包时间
     */
    fun markFirstPackageTime(msg: Message) {
        // 只统计深度思考消息
        if (!replyPages.containsKey(msg.replyId)) {
            return
        }

        // 只记录第一次
        if (timings[msg.messageId]?.thinkingFirstPackageTime != null) {
            return
        }

        if (timings.get(msg.messageId) == null) {
            timings[msg.messageId ?: ""] = WelmeTecData()
        }
        // Uses the same clock as the send start time, so the subtraction in the report is
        // meaningful.
        timings.get(msg.messageId)?.thinkingFirstPackageTime = SystemClock.elapsedRealtime()
    }
    
    /**
     * 标记主文本首包时间
     */
    fun markMainTextTime(msg: Message) {
        // 只统计深度思考消息
        if (!replyPages.containsKey(msg.replyId)) {
            return
        }

        // 只记录第一次
        if (timings[msg.messageId]?.thinkingMainTextFirstPackageTime != null) {
            return
        }

        // 只有出现主文本再进行记录
        if ((msg.contentType in listOf(
                9999,
                1
            ) == true) && getDisplayText(msg).isNullOrEmpty() == true
        ) {
            // Content types 9999 and 1 with no display text have no main text yet, so nothing is
            // stored and a later update can still record the time.
            return
        }

        // Fake messages shown only in the UI never set a main-text time.
        if (msg.isUiFakeMessage() == true) {
            return
        }

        if (timings[msg.messageId] == null) {
            timings[msg.messageId ?: ""] = WelmeTecData()
        }
        timings[msg.messageId]?.thinkingMainTextFirstPackageTime = SystemClock.elapsedRealtime()
    }
    
    /**
     * 深度思考时间统计数据类
     */
    data class WelmeTecData(
        var thinkingFirstPackageTime: Long? = null,
        var thinkingMainTextFirstPackageTime: Long? = null
    )
}
