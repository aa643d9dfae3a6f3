/*
 * Feeds `PUSH_TRACK` pushes to `PushManager2` and checks what reaches the `Statistics` log. A
 * `Track` whose params are a JSON object is logged as its key, a space, then the params. A track
 * whose params are an array is dropped, and so are bytes that do not decode.
 */
package rust.track

import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.statistics.v1.Track
import com.ss.android.lark.sdk.PushManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RustTrackServiceTest {
    /**
     * Statistics entries are read from Robolectric's log, so `ShadowLog.clear` at the start keeps
     * earlier entries out.
     */
    private fun statistics() = ShadowLog.getLogs().filter { it.tag == "Statistics" }.map { it.msg }

    @Test
    fun trackPushesHeardFromTheStartGoToTheStatisticsAndBadOnesAreDropped() {
        ShadowLog.clear()
        val push = Track.Builder().key("rust_sdk_launch").params("""{"cost":12}""").build()
        // `onPush` returns true when a handler is registered for the command.
        assertTrue(PushManager2.getInstance().onPush(Command.PUSH_TRACK, Track.ADAPTER.encode(push), "p-1"))
        PushManager2.getInstance().onPush(Command.PUSH_TRACK, Track.ADAPTER.encode(Track.Builder().key("bad").params("[1]").build()), "p-2")
        // These bytes do not decode as a `Track`; the push must be dropped without failing the
        // test.
        PushManager2.getInstance().onPush(Command.PUSH_TRACK, byteArrayOf(0x0A, 0x7F), "p-3")
        // The start registers the reporter again for each application it makes, so an event may be logged more than once.
        assertEquals(setOf("""rust_sdk_launch {"cost":12}"""), statistics().toSet())
    }
}
