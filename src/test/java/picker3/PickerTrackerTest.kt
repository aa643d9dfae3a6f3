/*
 * Tests that the picker tracker sends its events with the biz and scene params, and that it
 * reports the recommend render only once. Events show up in Robolectric's log under the
 * "Statistics" tag as the event name, a space and a JSON object. They may arrive after the call
 * returns, so the helper polls for them.
 */
package picker3

import analytics.params.ActionParam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PickerTrackerTest {
    /**
     * Polls the log every 20 ms for up to 5 s until at least count events are there. It then
     * returns whatever is logged, which may be fewer.
     */
    private fun sentEvents(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            val events = ShadowLog.getLogsForTag("Statistics").map { it.msg }
            if (events.size >= count) return events
            Thread.sleep(20)
        }
        return ShadowLog.getLogsForTag("Statistics").map { it.msg }
    }

    @Test
    fun searchSuccessCarriesItsDurationAndTheRenderIsReportedOnce() {
        val tracker = PickerTracker("chat", "forward")
        tracker.trackSearch(ActionParam.SUCCESS, 120)
        val search = sentEvents(1).single { it.startsWith("picker_search ") }
        val params = JSONObject(search.removePrefix("picker_search "))
        assertEquals("success", params.getString("action"))
        // Numeric params arrive as strings.
        assertEquals("120", params.getString("duration"))
        assertEquals("chat", params.getString("biz"))
        assertEquals("forward", params.getString("scene"))

        tracker.trackRecommendRender(10, 20, ActionParam.SUCCESS)
        // Waits until the first render is logged, so the second call cannot get ahead of it.
        sentEvents(2)
        tracker.trackRecommendRender(30, 40, ActionParam.SUCCESS)
        // Gives a second render event time to appear before counting. Only the first call's values
        // remain.
        Thread.sleep(200)
        val renders = ShadowLog.getLogsForTag("Statistics").filter { it.msg.startsWith("picker_recommend_render") }
        assertEquals(1, renders.size)
        assertTrue(renders[0].msg.contains("\"data_duration\":\"10\""))
    }
}
