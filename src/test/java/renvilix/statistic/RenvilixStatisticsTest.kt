/*
 * Verifies that performance traces reach the Statistics log with the right stages and results.
 * Traces are driven either by RecordEditStatistics step calls or by feeding points to a
 * TraceManager whose consumer decides when a trace ends. sent() turns the logged messages back
 * into JSON, so each test asserts on exactly what was reported.
 */
package renvilix.statistic

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.createTrace
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import renvilix.stats.ViewFormSwitchConsumer

@RunWith(RobolectricTestRunner::class)
class RenvilixStatisticsTest {
    /**
     * Messages read "event {json}"; matching on the name plus a space keeps one event name from
     * matching a longer one.
     */
    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        .filter { it.startsWith("$event ") }.map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun anItemViewEditEndsWhenItsRecordDataIsRendered() {
        // Clears traces other tests left pending, since onRenderFinish ends whatever trace is
        // waiting.
        RecordEditStatistics.clearPending()
        val id = RecordEditStatistics.startRecordEditTrace()
        RecordEditStatistics.onItemViewEditStart(id)
        RecordEditStatistics.onRequestRecordDataStart(id)
        // update_record_apply_succeed appears as the JSSDK set record stage; only that key's stage
        // is checked.
        RecordEditStatistics.reportUpdateDurations(id, mapOf("update_record_apply_succeed" to 5L, "unknown" to 6L))
        RecordEditStatistics.onRequestRecordDataFinish(id)
        // The render end closes the waiting trace, with success as the last event's result.
        RecordEditStatistics.onRenderFinish()

        val events = sent("base_mobile_performance_item_view_edit")
        val stages = events.map { it.optString("stage") }
        assertTrue(stages.contains("BASE_ITEM_VIEW_EDIT_JSSDK_SET_RECORD"))
        assertTrue(stages.contains("BASE_ITEM_VIEW_EDIT_REQUEST_RECORD_DATA_FINISH"))
        assertEquals("success", events.last().getString("result"))

        // With nothing waiting for a render, a render ends no trace.
        RecordEditStatistics.onRenderFinish()
        assertEquals(events.size, sent("base_mobile_performance_item_view_edit").size)
    }

    @Test
    fun aDrillDownEndsWithTheOutcomeOfItsStep() {
        val traces = TraceManager()
        val shown = traces.createTrace()
        // Each trace gets its own consumer under the same event name, and an init point at 1000
        // starts its clock.
        traces.addNormalConsumer(shown, CellDrillDownConsumer("base_cell_drill_down"))
        traces.addNormalPoint(shown, NormalPointModel.createInitPoint(1_000, "start"))
        // panel_show_success at 1400 ends the first trace with success and a cost of 1400 − 1000 =
        // 400.
        traces.addNormalPoint(shown, NormalPointModel.createPoint("panel_show_success", 1_400))
        val failed = traces.createTrace()
        traces.addNormalConsumer(failed, CellDrillDownConsumer("base_cell_drill_down"))
        traces.addNormalPoint(failed, NormalPointModel.createInitPoint(2_000, "start"))
        // upload_failed ends the second trace with fail; ending events are the ones that carry a
        // result.
        traces.addNormalPoint(failed, NormalPointModel.createPoint("upload_failed", 2_100))

        val ends = sent("base_cell_drill_down").filter { it.has("result") }
        assertEquals(listOf("success", "fail"), ends.map { it.getString("result") })
        assertEquals(400L, ends[0].getLong("cost_time"))
    }

    @Test
    fun aFormSwitchIsReportedOnlyWhenItStarted() {
        val traces = TraceManager()
        val id = traces.createTrace()
        traces.addNormalConsumer(id, ViewFormSwitchConsumer())
        // Before VIEW_FORM_SWITCH_START, an OPEN_RECORD_TTU point reports nothing.
        traces.addNormalPoint(id, NormalPointModel.createPoint("OPEN_RECORD_TTU", 500))
        assertTrue(sent("base_mobile_performance_switch_to_forms_view").isEmpty())

        traces.addNormalPoint(id, NormalPointModel.createPoint("VIEW_FORM_SWITCH_START", 1_000))
        // After the start at 1000, the TTU at 1250 ends the switch with success as an old_form
        // switch.
        traces.addNormalPoint(id, NormalPointModel.createPoint("OPEN_RECORD_TTU", 1_250))
        val end = sent("base_mobile_performance_switch_to_forms_view").last()
        assertEquals("success", end.getString("result"))
        assertEquals("old_form", end.getString("forms_type"))
    }
}
