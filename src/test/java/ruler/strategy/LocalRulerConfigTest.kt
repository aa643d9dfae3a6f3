/*
 * Checks two things. `LocalRulerConfig.loadConfig` returns null when the app bundles no config and
 * logs the `MonitorRulerLocalRead` statistic only once across two loads. `EventReporter.report`
 * lets an event through once per interval, measured on the system clock.
 */
package ruler.strategy

import monitor.EventReporter
import monitor.ReportEvent2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalRulerConfigTest {
    @Test
    fun missingBundledConfigGivesNullAndReportsTheReadOnce() {
        assertNull(LocalRulerConfig.loadConfig(RuntimeEnvironment.getApplication()))
        assertNull(LocalRulerConfig.loadConfig(RuntimeEnvironment.getApplication()))
        val reads = ShadowLog.getLogsForTag("Statistics").filter { it.msg.startsWith("MonitorRulerLocalRead") }
        // The second load logs no further read statistic.
        assertTrue(reads.size == 1)
    }

    @Test
    fun reporterSendsANameOncePerInterval() {
        val event = ReportEvent2.create("RulerTestEvent", 1)
        // The first report in an interval returns true and a repeat returns false. After the clock
        // advances by exactly 5000 ms it passes again, so reaching the full interval is enough.
        assertTrue(EventReporter.report(event, 5000L))
        assertFalse(EventReporter.report(event, 5000L))
        ShadowSystemClock.advanceBy(Duration.ofMillis(5000))
        assertTrue(EventReporter.report(event, 5000L))
    }
}
