/*
 * Checks how events reach the Statistics log. Both the EventSink obtained through Koin and a
 * directly built StatisticsReporter log the event name, a space, then the parameters as JSON. The
 * helper splits a message at its first space and parses the rest, so a test can read back the
 * fields that were sent.
 */
package statistics

import eventsink.EventSink
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StatisticsReporterTest {

    /**
     * single fails the test if the event was logged twice or not at all.
     */
    private fun sentParams(event: String) = ShadowLog.getLogsForTag("Statistics")
        .single { it.msg.startsWith("$event ") }.msg.substringAfter(' ').let(::JSONObject)

    @Test
    fun theStartsEventSinkSendsNestedMapsListsAndNullsAsJson() {
        // The map holds a nested map, a list containing a null and a map, and a null value. Each
        // must become the matching JSON type, with nulls written as JSONObject.NULL.
        KoinJavaComponent.get<EventSink>(EventSink::class.java).sendEvent("chat_open", mapOf(
            "chat" to mapOf("id" to "c1", "unread" to 2),
            "tags" to listOf("a", null, mapOf("k" to "v")),
            "from" to null,
        ))

        val params = sentParams("chat_open")
        assertEquals("c1", params.getJSONObject("chat").getString("id"))
        assertEquals(2, params.getJSONObject("chat").getInt("unread"))
        val tags = params.getJSONArray("tags")
        assertEquals(listOf("a", JSONObject.NULL), listOf(tags.get(0), tags.get(1)))
        assertEquals("v", tags.getJSONObject(2).getString("k"))
        assertEquals(JSONObject.NULL, params.get("from"))
    }

    @Test
    fun noParametersSendAnEmptyObject() {
        // A null parameter map still logs an empty JSON object rather than nothing.
        StatisticsReporter().sendEvent("chat_close", null)

        assertEquals(0, sentParams("chat_close").length())
    }
}
