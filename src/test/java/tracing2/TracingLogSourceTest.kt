/*
 * Tests when a tracing log source is reported, and how log entries and JSON wrappers serialise. A
 * source reports when its enabled flag is true, except for the app_launch_trace service, which
 * depends on the start_trace entry in the shared ApmConfigHolder.
 */
package tracing2

import apmconfig.ApmConfigHolder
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
        // The launch trace follows the monitor's "start_trace" switch, whatever it was given.
        val launch = TracingLogSource(body, "app_launch_trace", true, "native")
        assertFalse(launch.shouldReport(body))
        // The config holder is shared across tests, so it is reset in finally even when the
        // assertion fails.
        ApmConfigHolder.getInstance().setConfig(setOf("start_trace"), emptySet(), emptyMap())
        try {
            assertTrue(launch.shouldReport(body))
        } finally {
            ApmConfigHolder.getInstance().setConfig(emptySet(), emptySet(), emptyMap())
        }
    }

    @Test
    fun anEntryLeavesOutEmptyFieldsAndAWrapperHoldsAnArray() {
        // An empty field map leaves out the fields key, and a non-empty one appears as a fields
        // object.
        assertFalse(LogEntry(1L, "m", emptyMap()).toJson().has("fields"))
        assertEquals("b", LogEntry(1L, "m", mapOf("a" to "b")).toJson().getJSONObject("fields").getString("a"))
        val array = org.json.JSONArray().put(1)
        // wrapArray puts an array inside an object and getWrapperArray takes it back out. An
        // object without one yields null.
        assertEquals(array, JsonWrapper.getWrapperArray(JsonWrapper.wrapArray(array)))
        assertEquals(null, JsonWrapper.getWrapperArray(JSONObject()))
    }
}
