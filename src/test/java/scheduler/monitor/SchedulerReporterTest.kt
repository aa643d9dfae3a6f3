/*
 * Checks that SchedulerReporter.reportRuleException logs under the ApmAgent tag the exception's
 * event name, then JSON that holds its error code, the scene and rule ids, and its extra entries.
 */
package scheduler.monitor

import com.ss.android.lark.ug.scheduler.common.exception.SchedulerException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SchedulerReporterTest {
    @Test
    fun ruleExceptionCarriesCodeIdsAndExtraEntries() {
        SchedulerReporter.reportRuleException(
            "scene-1", "rule-2",
            SchedulerException("ug_reach_rule_error", "404", extraInfo = mapOf("scenarioId" to "override"))
        )
        val log = ShadowLog.getLogsForTag("ApmAgent").last().msg
        assertTrue(log, log.startsWith("ug_reach_rule_error {\"errorCode\":\"404\"}"))
        // The extra entry's scenarioId value appears in the log next to the rule id that was
        // passed in.
        assertTrue(log, log.contains("\"scenarioId\":\"override\"") && log.contains("\"ruleId\":\"rule-2\""))
    }
}
