/*
 * Checks two record traces by reading events logged under the Statistics tag. One is a record-view
 * session that counts edits and measures its duration. The other is an opened-record trace that
 * ends in success once TTU is added.
 */
package renvilix.openrecord

import com.bytedance.ee.bear.renvilix.card.model.enums.ETableType
import com.bytedance.ee.bear.renvilix.statistic.StatisticFactory
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RecordTracesTest {
    // The manager the reporter holds (looked up once per process, while each test starts its own Koin).
    private val traces = OpenRecordTracker::class.java.getDeclaredMethod("getService").apply { isAccessible = true }.invoke(OpenRecordTracker) as TraceManager

    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        .filter { it.startsWith("$event ") }.map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun aRecordViewSessionReportsItsEditsAndDuration() {
        val traceId = RecordStatistics.createSession()
        RecordStatistics.startSession(traceId, 1_000)
        RecordStatistics.addTempPoint(traceId)
        RecordStatistics.addTempPoint(traceId)
        // A null trace id is expected to be ignored, so only the two calls above count as edits.
        RecordStatistics.addTempPoint(null)
        // Ending at 4000 after starting at 1000 gives duration_ms 3000.
        RecordStatistics.endSession(traceId, 4_000)

        val end = sent("base_mobile_business_item_view_event").single()
        assertEquals(2, end.getInt("edit_count"))
        assertEquals(3_000, end.getLong("duration_ms"))
    }

    @Test
    fun anOpenedRecordEndsAtTimeToUsableWithTheCountsOfWhatWasSetAndDrawn() {
        val traceId = StatisticFactory.createTraceId(traces)
        traces.addNormalConsumer(traceId, OpenRecordConsumer())
        // Two set-record events before TTU give ttv_set_record_count 2. The TTU event alone ends
        // the trace with success, without any separate end call.
        OpenRecordTracker.addStartEvent(traceId, 1_000, OpenRecordStartParam(true, true, true, false, ETableType.FORM, null))
        OpenRecordTracker.addSetRecordEvent(traceId, 1_100)
        OpenRecordTracker.addSetRecordEvent(traceId, 1_200)
        OpenRecordTracker.addTtuEvent(traceId, 1_600)

        val end = sent("base_mobile_performance_open_record").last()
        assertEquals("success", end.getString("result"))
        assertEquals(2, end.getInt("ttv_set_record_count"))
        assertEquals("share_record", end.getString("open_type"))
        // The start names a FORM table, yet table_type is reported as card.
        assertEquals("a normal card is a card whatever its table", "card", end.getString("table_type"))
    }
}
