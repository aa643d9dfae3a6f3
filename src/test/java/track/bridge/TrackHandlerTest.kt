/*
 * Tests the bridge handler that turns a page's track call into a statistics event, read back from
 * the Statistics log tag. Only JSON with a key sends anything; the logged line is the key, a space
 * and the params as JSON.
 */
package track.bridge

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TrackHandlerTest {

    private fun statistics() = ShadowLog.getLogsForTag("Statistics").map { it.msg }

    // Job: a page's track call sends its event with its params.
    @Test
    fun pageEventIsSentWithItsParams() {
        TrackHandler().handle("""{"key":"doc_open","params":{"from":"chat"}}""", null)
        assertEquals(listOf("doc_open {\"from\":\"chat\"}"), statistics())
    }

    // Calls without a key, or with text that is no JSON, send nothing and reach no error.
    @Test
    fun callsWithoutKeyOrMalformedSendNothing() {
        val handler = TrackHandler()
        handler.handle("""{"params":{"a":1}}""", null)
        handler.handle("not json", null)
        // Empty text is handled like any other text that does not parse.
        handler.handle("", null)
        assertEquals(emptyList<String>(), statistics())
    }
}
