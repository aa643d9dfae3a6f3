/*
 * Samples per-thread CPU during a meeting and reports it, and on demand uploads stack traces of
 * threads that use too much CPU. activate(true) loads config and registers the listener with
 * CpuMonitor. Each batch that arrives after the startup delay is logged as an event and kept as
 * lastSnapshot. The CPU and battery check methods read that snapshot on a ThreadUtils2 task.
 * There, samples above the thresholds are matched to live threads by name, and Java or native
 * stacks are reported for each match. Nothing is reported before the first kept batch.
 */
package thread.cpu.monitor

import android.os.HandlerThread
import android.text.TextUtils
import com.bytedance.monitor.collector.PluginHost
import com.ss.android.vc.apm.scene.VCSceneHelper
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.vc.base.platform.impl.Logger
import app.util9.CpuInfoCallback
import app.util9.CpuMonitor
import app.meeting.service.MeetingInfo
import metrics.ReportBatch
import metrics.Sample
import metrics.SampleBatch
import org.json.JSONArray
import org.json.JSONObject
import report.EventReporter
import threadinfo.HandlerThreadInfo
import kotlin.math.min

class ThreadCpuMonitor(private val context: MeetingInfo) {
    private var active = false
    private var startTimeMillis = 0L
    /**
     * Stays null until the first batch that passes the startTime delay, and until then
     * runAbnormalThreadReport returns at once.
     */
    private var lastSnapshot: SampleBatch? = null
    /**
     * Replaced on every activate(true), so the listener's delay and top-N filtering follow the
     * latest config.
     */
    private var config = MonitorConfig2()

    /**
     * The same instance is registered and unregistered, so CpuMonitor can pair the two calls.
     */
    private val listener = object : CpuInfoCallback {
        override fun onCpuInfo(batch: SampleBatch?) {
            val now = System.currentTimeMillis()
            val elapsed = now - startTimeMillis
            if (elapsed >= config.startTime) {
                batch?.let {
                    lastSnapshot = it
                    reportCpuInfo(it)
                }
            }
        }

        override fun onHotThreads(reportBatch: ReportBatch) {
            return super.onHotThreads(reportBatch)
        }

        override fun getCpuLimit(): Double {
            return super.getCpuLimit()
        }
    }

    /**
     * Reads the first topN samples in list order without sorting. A sample below the threshold is
     * skipped without ending the loop. Any exception returns the entries built so far.
     */
    private fun buildTopThreadsInfo(list: List<Sample>): JSONArray {
        val array = JSONArray()
        try {
            val min = min(config.topN, list.size)
            if (min <= 0) {
                return array
            }

            for (i in 0 until min) {
                val ratio = list[i].ratio
                if (ratio >= config.threshold) {
                    val obj = JSONObject()
                    obj.putOpt("name", list[i].name)
                    // Ratio written as text with three decimals, e.g. 0.12345 becomes "0.123".
                    val s = String.format("%.3f", ratio)
                    obj.putOpt("cpu", s)
                    array.put(obj)
                }
            }
        } catch (exception: Exception) {
        }
        return array
    }

    /**
     * Sends one event per batch holding the filtered threads, the process weight and the scene
     * state; failures are dropped.
     */
    private fun reportCpuInfo(batch: SampleBatch) {
        try {
            val obj = JSONObject()
            obj.putOpt("threads", buildTopThreadsInfo(batch.samples))
            val s = String.format("%.3f", batch.weight)
            obj.putOpt("process_cpu", s)
            obj.putOpt("ext", VCSceneHelper.getSceneStateJson(context))
            Logger.logInfo(TAG, "[reportCpuInfo]", obj.toString())
            EventReporter.reportEvent("vc_perf_cpu_state_mobile_dev", obj, context.getVideoChat())
        } catch (exception: Exception) {
        }
    }

    @Synchronized
    fun activate(start: Boolean) {
        Logger.logInfo(TAG, "[activate]", "isStart=$start")
        if (start) {
            config = MonitorConfigHelper.loadConfig()
            Logger.logInfo(TAG, "[activate]", "config=$config")
            if (!config.enabled) {
                active = false
            } else {
                // Only the first enable registers and stamps the start time; a repeat
                // activate(true) keeps the original startTimeMillis, so the delay is not
                // restarted.
                if (!active) {
                    active = true
                    startTimeMillis = System.currentTimeMillis()
                    CpuMonitor.registerCallback(listener)
                }
            }
        } else {
            // Unregisters even if the monitor was never active.
            active = false
            CpuMonitor.unregisterCallback(listener)
        }
    }

    /**
     * Config is reloaded on every call; the report runs off the caller's thread as the CPU-check
     * variant.
     */
    fun checkCpuStateAndReportAbnormalThreadsInfo() {
        Logger.logInfo(TAG, "[checkCpuStateAndReportAbnormalThreadsInfo]", "Is function open: ${MonitorConfigHelper.loadConfig().threadInfoUploadConfig?.enabled}")
        try {
            val uploadConfig = MonitorConfigHelper.loadConfig().threadInfoUploadConfig
            if (uploadConfig != null && uploadConfig.enabled) {
                ThreadUtils2.execute { runAbnormalThreadReport(true) }
            }
        } catch (e: Throwable) {
            Logger.info(TAG, "[checkAndReportAbnormalThreadsInfo]", "Got error: $e")
        }
    }

    fun checkPowerStateAndReportAbnormalThreadsInfo(avgBatteryUsage: Float) {
        Logger.logInfo(TAG, "[checkPowerStateAndReportAbnormalThreadsInfo]", "Is function open: ${MonitorConfigHelper.loadConfig().threadInfoUploadConfig?.enabled}, avgBatteryUsage: $avgBatteryUsage")
        try {
            val uploadConfig = MonitorConfigHelper.loadConfig().threadInfoUploadConfig
            if (uploadConfig != null && uploadConfig.enabled) {
                // With the default 1.8, a usage of exactly 1.8 triggers the report and 1.79 does
                // not.
                if (avgBatteryUsage >= uploadConfig.powerUsageThreshold) {
                    ThreadUtils2.execute { runAbnormalThreadReport(false) }
                }
            }
        } catch (e: Throwable) {
            Logger.info("VcThreadCpuMonitor", "checkPowerStateAndReportAbnormalThreadsInfo", "Got error: $e")
        }
    }

    /**
     * The flag only selects event names: CPU-check names when true, battery names when false.
     */
    private fun runAbnormalThreadReport(isCpuCheck: Boolean) {
        val snapshot = lastSnapshot ?: return

        val processCpuThreshold = MonitorConfigHelper.loadConfig().threadInfoUploadConfig?.processCpuThreshold ?: 45.0
        // Strict comparison: with 45.0, a weight of exactly 45.0 exits.
        if (!(snapshot.weight > processCpuThreshold)) {
            return
        }

        val threadThreshold = MonitorConfigHelper.loadConfig().threadInfoUploadConfig?.threadCpuThreshold ?: 5.0

        // E.g. maxUploadNum 3 with 2 samples gives 2 iterations.
        val matchCount = min(MonitorConfigHelper.loadConfig().threadInfoUploadConfig?.maxUploadNum ?: 3, snapshot.samples.size)
        if (matchCount <= 0) {
            return
        }

        // One capture of all live threads' stacks, reused for every sample in the loop.
        val allStacks = Thread.getAllStackTraces()

        for (i in 0 until matchCount) {
            val top = snapshot.samples[i]
            val ratio = top.ratio

            // Later samples are not examined once one falls below the threshold.
            if (ratio < threadThreshold) {
                break
            }

            // One info object per sample, shared by all its matching threads; thread_name is
            // overwritten for each match.
            val info = JSONObject()
            info.put("top_threads_info", buildTopThreadsInfo(snapshot.samples))
            info.put("thread_cpu_usage", ratio)
            info.put("process_cpu", snapshot.weight)

            for (entry in allStacks) {
                val thread = entry.key
                // A thread matches if its name contains the sample name, or if the sample is
                // "ss.android.lark" and the thread is "main"; several threads can match one
                // sample.
                val suspiciousThread = if (TextUtils.isEmpty(thread.name)) {
                    false
                } else {
                    thread.name.contains(top.name)
                } || ("ss.android.lark" == top.name && "main" == thread.name)
                if (!suspiciousThread) {
                    continue
                }

                info.put("thread_name", thread.name)
                if (thread is HandlerThread) {
                    // handlerthread extra info
                    val info1 = HandlerThreadInfo.collect(thread)
                    info.put("handlerthread_info", info1)
                }
                val params = HashMap<String, String>().apply {
                    this["thread_info"] = info.toString()
                    this["scenes"] = VCSceneHelper.getSceneStateJson(context).toString()
                }
                // A non-empty Java stack is reported as a Throwable carrying that stack. Otherwise
                // a native stack is fetched with the sample's count and sent, together with a
                // placeholder Java report that points to the native section.
                val stackTraceElements = allStacks[thread]
                if (stackTraceElements != null && stackTraceElements.isNotEmpty()) {
                    val throwable = Throwable()
                    throwable.stackTrace = stackTraceElements
                    VCSceneHelper.reportAbnormalThrowable(if (isCpuCheck) "vc_exception_abnormal_java_thread_info" else "vc_exception_battery_abnormal_java_thread_info", params, throwable)
                } else {
                    VCSceneHelper.reportAbnormalNativeStack(
                        if (isCpuCheck) "vc_exception_abnormal_native_thread_info" else "vc_exception_battery_abnormal_native_thread_info",
                        params,
                        thread.name,
                        PluginHost.getInstance().getNativeStack(top.count)
                    )
                    VCSceneHelper.reportAbnormalThrowable(
                        if (isCpuCheck) "vc_exception_abnormal_java_thread_info" else "vc_exception_battery_abnormal_java_thread_info",
                        params,
                        Throwable("Please get retrace info from native exception section")
                    )
                }
            }
        }

        allStacks.clear()
    }

    companion object {
        private const val TAG = "VcThreadCpuMonitor"
    }
}
