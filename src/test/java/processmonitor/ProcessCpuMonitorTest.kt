/*
 * Registers a ProcessCpuMonitor as a listener on a SceneDispatcher and feeds it hand-made CPU
 * samples between a scene's start and stop. It then reads the report the monitor logs under the
 * Statistics tag. A cancel naming the watched process comes first, and a fail for it is always
 * sent in finally, bracketing each test's samples. The second test shows that a stop logs nothing
 * when no process is watched or when the scene is shorter than the configured interval.
 */
package processmonitor

import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ProcessMonitorConfig
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ThreadExceptionItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** A scene's CPU, sampled while it runs and reported when it ends. */
@RunWith(RobolectricTestRunner::class)
class ProcessCpuMonitorTest {
    /**
     * An interval of 0 lets a scene of any length be reported; thread collection is on and keeps
     * the two busiest threads.
     */
    private val config = ProcessMonitorConfig().apply {
        cpuConfig.intervalInMills = 0
        cpuConfig.isThreadCollectEnable = true
        cpuConfig.threadCollectTopCount = 2
    }
    private val monitor = ProcessCpuMonitor(config)
    private val dispatcher = SceneDispatcher().addListener(monitor)

    /**
     * Builds a thread map keyed by position, each thread named t plus its CPU time; for example
     * threads(5, 30, 10) gives t5, t30 and t10.
     */
    private fun threads(vararg cpu: Long) =
        cpu.withIndex().associate { (i, time) -> i to ThreadExceptionItem("t$time", time, "R") }.toMutableMap()

    /**
     * Only log lines that start with the process_monitor_cpu event name count as reports.
     */
    private fun reports() = ShadowLog.getLogsForTag("Statistics").map { it.msg }.filter { it.startsWith("process_monitor_cpu") }

    @Test
    fun anEndedSceneReportsItsAverageRateAndBusiestThreads() {
        // The watched process is named by the cancel call; no running process has this name, so
        // only the samples given here count.
        dispatcher.dispatchCancel("absent_process")
        try {
            dispatcher.dispatchStart("open_doc")
            // Rates 0.2 and 0.4 average to 0.3, and 0.4 is the maximum. The report keeps a speed
            // of 1.0, so the second sample's -1.0 is not averaged in. The null sample adds
            // nothing. Across both samples the busiest two threads are t50 and then t30.
            monitor.onProcessCpuChange("absent_process", false, CpuInfo(1, 0.2, 1.0, threads(5, 30, 10)))
            // Only this sample passes true, and the report's renderGone comes out true.
            monitor.onProcessCpuChange("absent_process", true, CpuInfo(1, 0.4, -1.0, threads(50)))
            monitor.onProcessCpuChange("absent_process", false, null)
            // The stop's JSON params are carried into the report, as the doc key shows.
            dispatcher.dispatchStop("open_doc", JSONObject().put("doc", "d1"))
        } finally {
            dispatcher.dispatchFail("absent_process")
        }
        val report = JSONObject(reports().single().removePrefix("process_monitor_cpu "))
        assertEquals("open_doc", report.getString("scene"))
        assertEquals(0.3, report.getDouble("cpuRate"), 1e-9)
        assertEquals(1.0, report.getDouble("cpuSpeed"), 1e-9)
        assertEquals(0.4, report.getDouble("cpuMaxRate"), 1e-9)
        assertTrue(report.getBoolean("renderGone"))
        assertEquals("d1", report.getString("doc"))
        val top = report.getJSONArray("topThreadList")
        assertEquals(listOf("t50", "t30"), (0 until top.length()).map { top.getJSONObject(it).getString("threadName") })
    }

    @Test
    fun aSceneThatIsNotRunningOrTooShortIsNotReported() {
        // Start and stop come before any cancel, so no process is watched and no report is made.
        dispatcher.dispatchStart("before_start")
        dispatcher.dispatchStop("before_start", null)
        // A 60-second interval makes the next scene, stopped at once, too short to report.
        config.cpuConfig.intervalInMills = 60_000
        dispatcher.dispatchCancel("absent_process")
        try {
            dispatcher.dispatchStart("short")
            monitor.onProcessCpuChange("absent_process", false, CpuInfo(1, 0.5, 1.0, null))
            dispatcher.dispatchStop("short", null)
        } finally {
            dispatcher.dispatchFail("absent_process")
        }
        assertTrue(reports().isEmpty())
    }
}
