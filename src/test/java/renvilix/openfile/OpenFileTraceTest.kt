/*
 * Drives one open-file trace through RenvilixOpenFileReportHelper and reads the events logged
 * under the Statistics tag. Each logged line is an event name, a space, then JSON parameters. The
 * trace starts at 1000, gets TTU at 1800 and TTV at 1500 and 1900, then fails at 2000.
 */
package renvilix.openfile

import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant.OpenFile.OpenType
import com.bytedance.ee.bear.renvilix.statistic.StatisticFactory
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OpenFileTraceTest {
    // The manager the reporter holds (looked up once per process, while each test starts its own Koin).
    private val traces = RenvilixOpenFileReportHelper::class.java.getDeclaredMethod("getReporter").apply { isAccessible = true }.invoke(RenvilixOpenFileReportHelper) as TraceManager

    /**
     * Keeps only lines that start with the event name followed by a space, so a longer event name
     * sharing that prefix is not matched.
     */
    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        .filter { it.startsWith("$event ") }.map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun anOpenFileTraceReportsItsStagesAndEndsWithItsResult() {
        val traceId = StatisticFactory.createTraceId(traces)
        traces.addNormalConsumer(traceId, object : OpenFileConsumer() {})
        RenvilixOpenFileReportHelper.reportOpenStart(traceId, 1_000, BearUrl("bitable", "abc").apply { from = "list" }, OpenType.Main)
        RenvilixOpenFileReportHelper.reportTtu(traceId, 1_800)
        RenvilixOpenFileReportHelper.reportTtv(traceId, 1_500)
        // Only the first TTV counts. 1500 minus 1000 gives open_file_ttv 500, and the earlier TTU
        // at 1800 is expected to be pulled down to that same 500.
        RenvilixOpenFileReportHelper.reportTtv(traceId, 1_900)
        RenvilixOpenFileReportHelper.reportFail(traceId, 2_000, mapOf("reason" to "render"))

        val events = sent("base_mobile_performance_open_file")
        val end = events.last()
        assertEquals("fail", end.getString("result"))
        assertEquals(500, end.getLong("open_file_ttv"))
        assertEquals("the first TTV aligns the earlier TTU", 500, end.getLong("open_file_ttu"))
        assertEquals("list", end.getString("from"))
        assertEquals("main", end.getString("open_type"))

        // The fail already ended the trace, so a later cancel adds no event.
        RenvilixOpenFileReportHelper.reportCancel(traceId, 2_100, "late")
        assertEquals("nothing is reported after the trace ended", events.size, sent("base_mobile_performance_open_file").size)
    }
}
