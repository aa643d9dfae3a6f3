/*
 * Checks the two outputs of the Lynx player param beans: toJson leaves out fields that were never
 * set, while toMap fills them with empty defaults.
 */
package tts.lynx.params

import com.bytedance.ee.bear.tts.lynx.bean.TtsLynxPlayingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TtsPlayerParamsTest {

    @Test
    fun theMapFillsMissingValuesWhereTheJsonLeavesThemOut() {
        val params = TtsPlayerParams().apply {
            token = "tok"
            totalSeconds = 12.5f
            loadedRange = 1f to 4f
            playingState = TtsLynxPlayingState.PLAYING
        }

        val json = params.toJson()
        assertFalse(json.has("coverInfo"))
        assertFalse(json.has("speakerId"))
        assertFalse(json.has("width"))
        // The loadedRange pair becomes an object with start and end.
        assertEquals(4.0, json.getJSONObject("loadedRange").getDouble("end"), 1e-9)
        // Title is written even when unset, as an empty string.
        assertEquals("", json.getString("title"))

        val map = params.toMap()
        // The map gives unset objects as empty maps and unset strings as empty strings.
        assertEquals(emptyMap<String, Any>(), map["coverInfo"])
        assertEquals("", map["speakerId"])
        assertEquals(TtsLynxPlayingState.PLAYING.value, map["playingState"])
        assertEquals(mapOf("start" to 1f, "end" to 4f), map["loadedRange"])

        params.size = LynxSize().apply { width = 320f; height = 200f }
        // Width appears in the map once a size is set.
        assertEquals(320f, params.toMap()["width"])
    }

    @Test
    fun thePlaylistMapAlwaysNamesThePlayingTokenAndListsItemsInOrder() {
        val playlist = TtsPlaylistParams()
        playlist.items += TtsPlayListItemParams().apply { token = "a"; playing = true }
        playlist.items += TtsPlayListItemParams().apply { token = "b" }

        // Before setToken the JSON playingItem is an empty object, while the map still holds an
        // empty token.
        assertEquals(0, playlist.toJson().getJSONObject("playingItem").length())
        assertEquals(mapOf("token" to ""), playlist.toMap()["playingItem"])

        playlist.setToken("a")
        // Items keep the order they were added in.
        val items = playlist.toMap()["items"] as List<*>
        assertEquals(listOf("a", "b"), items.map { (it as Map<*, *>)["token"] })
        assertEquals("a", playlist.toJson().getJSONObject("playingItem").getString("token"))
    }
}
