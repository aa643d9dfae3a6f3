package tracing2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracingLogSourceTest {

    @Test
    fun aTraceIsReportedWhenEnabledAndTheLaunchTraceOnlyBehindItsSwitch() {
        val body = JSONObject().put("k", "v")
        val source = TracingLogSource(body, "page_trace", true, "native")
        assertTrue(source.shouldReport(body))
        assertEquals("tracing", source.type)
        assertEquals("native", source.subType)
        assertFalse(TracingLogSource(body, "page_trace", false, "native").shouldReport(body))
        // No switch is delivered here, so the launch trace stays off even when enabled.
        assertFalse(TracingLogSource(body, "app_launch_trace", true, "native").shouldReport(body))
    }

    @Test
    fun anEntryLeavesOutEmptyFieldsAndAWrapperHoldsAnArray() {
        assertFalse(LogEntry(1L, "m", emptyMap()).toJson().has("fields"))
        assertEquals("b", LogEntry(1L, "m", mapOf("a" to "b")).toJson().getJSONObject("fields").getString("a"))
        val array = org.json.JSONArray().put(1)
        assertEquals(array, JsonWrapper.getWrapperArray(JsonWrapper.wrapArray(array)))
        assertEquals(null, JsonWrapper.getWrapperArray(JSONObject()))
    }
}
