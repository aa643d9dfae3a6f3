/*
 * Reports the high-frequency events flagged by ApiFrequencyFilter, after random sampling.
 * reportHighFrequency runs on the caller's thread, where it captures a Throwable and the thread
 * name, then posts a ReportRunnable to a background handler. The runnable formats the captured
 * stack with a synthetic frame named after the event and builds an ExceptionEvent. It then
 * attaches the event's id, name, page, page stack and call site as custom data and filters, and
 * hands the result to b_2.b.
 */
package scs.monitor.frequency

import com.bytedance.crash.upload.b_2
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.scs.monitor.helios.utils.StackTraceFormatter
import com.ss.android.lark.scs.monitor.settings.MonitorSettings
import kotlin.random.Random
import report.ExceptionEvent

/**
 * 上报器，负责异步上报 PNS 检测到的高频调用事件。
 */
object FrequencyReporter {

    /**
     * Read once when the object initialises, so later settings changes are not picked up.
     */
    private val sampleRate = MonitorSettings.frequencySettings.sampleRate

    /**
     * 采样控制，按采样率控制上报量
     *
     * @return 是否应该上报本次事件
     */
    private fun shouldSample(): Boolean {
        // nextDouble returns values in [0, 1), so a rate of 0.25 lets roughly a quarter of calls
        // through and 1.0 lets every call through.
        return Random.nextDouble(0.0, 1.0) <= sampleRate
    }

    /**
     * 异步上报高频调用事件，不阻塞API调用
     *
     * @param eventId 事件Id
     * @param eventName 事件名称
     * @param eventCurrentPage 事件当前页面
     * @param eventPageStack 事件页面栈
     * @param callSite 调用点
     */
    fun reportHighFrequency(
        eventId: Int,
        eventName: String,
        eventCurrentPage: String,
        eventPageStack: String,
        callSite: String
    ) {
        if (!shouldSample()) {
            return
        }
        // Created here rather than in the runnable so that its stack trace records the calling
        // code, not the background thread.
        val exception = Throwable("HighFrequencyException")
        val threadName = Thread.currentThread().name
        CoreThreadPool.getBackgroundHandler().post(
            ReportRunnable(
                exception,
                eventName,
                threadName,
                eventId,
                eventCurrentPage,
                eventPageStack,
                callSite
            )
        )
    }

    private class ReportRunnable (
        private val throwable: Throwable,
        private val eventName: String,
        private val threadName: String,
        private val eventId: Int,
        private val eventCurrentPage: String,
        private val eventPageStack: String,
        private val callSite: String
    ) : Runnable {
        override fun run() {
            val syntheticFrame = StackTraceElement(
                FrequencyReporter::class.java.name,
                eventName,
                "FrequencyReporter.kt",
                0
            )
            val formattedStackBlock = StackTraceFormatter.formatStackTrace(
                throwable,
                syntheticFrame,
                null
            )
            val issueType = ExceptionEvent.create(
                StackTraceElement("javaClass", "reportHighFrequency", "", 0),
                formattedStackBlock,
                "PNS-FrequencyPerf-$eventName",
                threadName,
                true,
                "EnsureNotReachHere",
                "scs_monitor_frequency_perf"
            )
            issueType.addCustomData("EventId", eventId.toString())
            issueType.addCustomData("EventName", eventName)
            issueType.addCustomData("EventCurrentPage", eventCurrentPage)
            issueType.addCustomData("EventPageStack", eventPageStack)
            issueType.addCustomData("CallSite", callSite)
            // The page stack is attached only as custom data, not as a filter.
            issueType.addFilter("EventId", eventId.toString())
            issueType.addFilter("EventName", eventName)
            issueType.addFilter("EventCurrentPage", eventCurrentPage)
            issueType.addFilter("CallSite", callSite)
            b_2.b(issueType)
        }
    }

}
