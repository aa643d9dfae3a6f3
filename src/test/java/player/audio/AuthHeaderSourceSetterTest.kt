/*
 * Drives AuthHeaderSourceSetter with a VideoPlayer subclass that records every custom header it
 * receives. With no gate on, a new source sends the current auth headers once. Repeating the same
 * source sends nothing, an empty source sends nothing but lets the next source send again, and
 * after release no source sends. With the rollback gate on, every call writes the legacy Cookie
 * header.
 */
package player.audio

import app.minutes.talrerel.MinutesFeatureGates
import app.videoplayer.VideoPlayer
import com.ss.android.lark.mm.net.api.MmNetApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.withGates
import player2.PlayerConfig

/** The minutes player's request headers follow its source: the current auth headers, or the legacy ones behind the rollback gate. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderSourceSetterTest {
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * Records the header and then calls the real setCustomHeader, so the player still receives it.
     */
    private val player = object : VideoPlayer(RuntimeEnvironment.getApplication(), PlayerConfig.Builder().build()) {
        override fun setCustomHeader(key: String, value: String) {
            sent += key to value
            super.setCustomHeader(key, value)
        }
    }
    private val setter = AuthHeaderSourceSetter(player)

    init {
        // Sets the current headers (Authorization) and the legacy ones (Cookie) that the setter
        // reads; tearDown empties both so later tests start with none.
        MmNetApi.setHeaders(mapOf("Authorization" to "Bearer t"), mapOf("Cookie" to "session=old"))
    }

    @After
    fun tearDown() {
        MmNetApi.setHeaders(emptyMap(), emptyMap())
    }

    @Test
    fun eachNewSourceSendsTheCurrentHeadersOnceUntilReleased() = withGates {
        setter.setSource("")
        assertTrue(sent.isEmpty())
        setter.setSource("https://example.invalid/a.m3u8")
        setter.setSource("https://example.invalid/a.m3u8")
        // Setting the same url twice sends the header once.
        assertEquals(listOf("Authorization" to "Bearer t"), sent)

        // An empty source sends nothing but lets the same url send its header again, bringing the
        // count to 2.
        setter.setSource("")
        setter.setSource("https://example.invalid/a.m3u8")
        assertEquals(2, sent.size)

        // After release, even a new url sends nothing.
        setter.release()
        setter.setSource("https://example.invalid/b.m3u8")
        assertEquals(2, sent.size)
    }

    @Test
    fun theRollbackGateWritesTheLegacyHeadersOnEveryCall() = withGates(MinutesFeatureGates.PLAYER_AUTH_HEADER_ROLLBACK) {
        setter.setSource("https://example.invalid/a.mp4")
        setter.setSource("https://example.invalid/a.mp4")
        // Unlike the current headers, the legacy header is written on every call, even for a
        // repeated url.
        assertEquals(listOf("Cookie" to "session=old", "Cookie" to "session=old"), sent)
    }
}
