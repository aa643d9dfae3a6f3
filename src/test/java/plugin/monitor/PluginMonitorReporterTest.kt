/*
 * Checks which fields a plugin event report carries, reading each report back from the log output
 * that Robolectric's ShadowLog captures. The second report depends on reportLoadedPlugins having
 * run first, because that call sets the list-report time the later event copies.
 */
package plugin.monitor

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PluginMonitorReporterTest {
    private fun lastEvent(): JSONObject {
        // Takes the newest log line under the tag and parses the JSON after the prefix; last
        // throws if nothing was logged under that tag.
        val msg = ShadowLog.getLogsForTag("MonitorUtils").last().msg
        return JSONObject(msg.substringAfter("mira_plugin_monitor "))
    }

    // Job: a plugin event is reported with the fields its code calls for: load failures carry the
    // network type and stack, installs their duration and the last list report's time.
    @Test
    fun eventCodesDecideTheFields() {
        val reporter = PluginStatusReporter.getInstance().reporter
        // Code 12000 is given a throwable and net type 1, and its report carries no duration
        // field.
        reporter.reportPluginEvent(12000, "com.example.plugin", 3, 50, 1, IllegalStateException("no space"), 1000)
        val failed = lastEvent()
        assertEquals(12000, failed.getInt("status"))
        assertEquals(1, failed.getInt("net_type"))
        assertTrue(failed.getString("throwable").contains("no space"))
        assertFalse(failed.has("duration"))

        PluginStatusReporter.getInstance().reportLoadedPlugins()
        // Code 21000 with no throwable reports the 50 passed in as its duration.
        reporter.reportPluginEvent(21000, "com.example.plugin", 3, 50, 1, null, 2000)
        val installed = lastEvent()
        assertEquals(50, installed.getLong("duration"))
        assertEquals(PluginStatusReporter.getInstance().lastReportTime, installed.getLong("last_report_list_time"))
        assertFalse(installed.has("throwable"))
    }
}
