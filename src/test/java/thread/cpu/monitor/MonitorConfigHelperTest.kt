/*
 * Checks the thread CPU monitor's configuration and reporting. setUp stores a device id and
 * feature settings that enable monitoring with a zero start time and threshold, a topN of 3, and
 * an A/B test block listing the did values 2 and 7. loadConfig must come out enabled for the
 * stored id. An active ThreadCpuMonitor must log a report under the Statistics tag once two
 * CpuMonitor samples have been taken.
 */
package thread.cpu.monitor

import android.content.Context
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import app.meeting.service.MeetingInfo
import app.fragment.presenter.MeetingSession
import app.util9.CpuMonitor
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.net.service.VCFeatureSettingsService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MonitorConfigHelperTest {
    @Before
    fun setUp() {
        // commit writes synchronously, so the id is stored before any test reads the config.
        RuntimeEnvironment.getApplication().getSharedPreferences("vc_device", Context.MODE_PRIVATE)
            .edit().putString("device_id", "device-x71").commit()
        VCFeatureSettingsService.updateSettings(
            MeetingManager.THREAD_MONITOR_KEY,
            JSONObject().put("enabled", true).put("startTime", 0).put("threshold", 0).put("topN", 3).put(
                "thread_collect_abtest",
                JSONObject().put("enabled", true).put("user_in_white_list", false).put("did", JSONArray().put("2").put("7"))
            )
        )
    }

    @Test
    fun anAbTestLetsInTheDevicesWhoseIdEndsAsListed() {
        assertTrue(MonitorConfigHelper.loadConfig().enabled)
    }

    @Test
    fun anActiveMonitorReportsTheBusiestThreadsOfEachWindow() {
        // A stub meeting that answers only its id; everything else is null or does nothing.
        val meeting = object : MeetingInfo {
            override fun getMeetingContext(): MeetingSession? = null
            override fun getMeetingId() = "meeting-1"
            override fun getVideoChat(): VideoChat? = null
            override fun <T> getService(serviceClass: Class<T>): T? = null
            override fun addDataListener(listener: MeetingDataListener) {}
            override fun removeDataListener(listener: MeetingDataListener) {}
            override fun bridgeFinishStartedRecordingSession(): MeetingSession? = null
        }
        val monitor = ThreadCpuMonitor(meeting)
        monitor.activate(true)
        // The spin keeps this thread busy between the two samples, so there is CPU time to rank.
        try {
            CpuMonitor.sample()
            var spin = 0L
            val until = System.currentTimeMillis() + 200
            while (System.currentTimeMillis() < until) spin++
            CpuMonitor.sample()
        } finally {
            // Deactivated in finally so a failed sample cannot leave the monitor running into
            // other tests.
            monitor.activate(false)
        }
        // The report is one log line, the event name followed by a space and then the JSON;
        // substringAfter the first space leaves just the JSON.
        val report = ShadowLog.getLogsForTag("Statistics").map { it.msg }.last { it.startsWith("vc_perf_cpu_state_mobile_dev ") }
        val json = JSONObject(report.substringAfter(' '))
        // At most three threads, matching topN 3 from setUp.
        assertTrue(json.getJSONArray("threads").length() in 1..3)
        assertTrue(json.getJSONObject("ext").getString("meeting_id") == "meeting-1")
    }
}
