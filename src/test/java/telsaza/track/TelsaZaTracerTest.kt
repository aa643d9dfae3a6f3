/*
 * Registers an EventSink with the Tracker to capture events, drives TelsaZaTracer, and inspects
 * the JSON of each flow event it emits. Events are keyed by name, so a later event with the same
 * name replaces an earlier one.
 */
package telsaza.track

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.Tracker
import track.sink.EventSink

@RunWith(RobolectricTestRunner::class)
class TelsaZaTracerTest {
    @Test
    fun eachFlowEventCarriesOnlyTheValuesGiven() {
        val events = mutableMapOf<String, JSONObject?>()
        Tracker.addListener(object : EventSink {
            override fun onEvent(eventName: String, json: JSONObject?) {
                // Only names with the flow prefix are kept, which leaves other events sent through
                // the Tracker out of the map.
                if (eventName.startsWith("flow_telsaza")) events[eventName] = json
            }
        })
        val tracer = TelsaZaTracer()
        // The null arguments are values left out; the end event must then lack those keys entirely
        // rather than hold null, as the has-checks below confirm.
        tracer.sendTelsaZaEnd("task-1", 120L, null, 30L, 2, null)
        tracer.sendAudioFocusChange("task-1", "meeting-9", 1, 5L)

        val end = events.getValue("flow_telsaza_end")!!
        assertEquals("task-1", end.getString("message_id"))
        assertEquals(120L, end.getLong("duration"))
        assertEquals(30L, end.getLong("asr_upload_duration"))
        assertFalse(end.has("empty_data_duration"))
        assertFalse(end.has("error_msg"))
        val focus = events.getValue("flow_telsaza_audio_focus_change")!!
        assertEquals(1, focus.getInt("has_focus"))
        assertEquals("meeting-9", focus.getString("meeting_id"))
    }
}
