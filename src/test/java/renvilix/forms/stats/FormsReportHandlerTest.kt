/*
 * Checks that the forms report handler buffers the points of a forms_open event and logs one
 * Statistics line only when the end point arrives. sent() reads the logged lines, each an event
 * name followed by a space and the JSON, and parses the JSON after the first space.
 */
package renvilix.forms.stats

import com.bytedance.ee.bear.renvilix.jsapi.report.FormsEvents
import com.bytedance.ee.bear.renvilix.jsapi.report.common.ReportModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FormsReportHandlerTest {
    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        .filter { it.startsWith("$event ") }.map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun aFormsOpenIsReportedAtItsEndWithEachPointsTimeSinceTheStart() {
        val handler = FormsReportHandler()
        handler.onInit()
        // The start point at 100 fixes the event name and biz. The name and biz passed on later
        // calls are ignored, and a null model adds nothing.
        handler.onReport("t1", "forms_open", "form-biz", ReportModel(FormsEvents.TTU_START.value, 100))
        handler.onReport("t1", "ignored", "ignored", ReportModel("first_paint", 220))
        handler.onReport("t1", "ignored", "ignored", null)
        assertEquals(emptyList<JSONObject>(), sent("forms_open"))
        // Durations are measured from the start: first_paint is 220 − 100 = 120 and the end point
        // is 350 − 100 = 250. The start point itself is not listed.
        handler.onReport("t1", "ignored", "ignored", ReportModel(FormsEvents.TTU_END.value, 350))

        val event = sent("forms_open").single()
        assertEquals("form-biz", event.getString("biz"))
        val duration = event.getJSONObject("duration")
        assertEquals(120, duration.getLong("first_paint"))
        assertEquals(250, duration.getLong(FormsEvents.TTU_END.value))
        assertEquals(false, duration.has(FormsEvents.TTU_START.value))
        handler.onDispose()
    }
}
