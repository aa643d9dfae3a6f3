/*
 * Checks the events ValnoLiaTracker sends to Tracker's listeners. Before each test a sink is
 * registered that records event names with their JSON, the source page is set to "chat", and page
 * start and session are reset, because the tracker keeps these between calls. The tests cover a
 * voice change inside a mix and with a single voice, the leave-page event choosing between mix and
 * single voice, and an audition plus a play-time event that waits for markPageStart.
 */
package voice.mixbar

import app.valnolia.PreviewInfo
import app.valnolia.VoiceEditInfo
import app.valnolia.VoiceMixItem
import com.valreria.im.bean.bot.SpeakerVoice
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import track.ChildTrackNode
import track.Tracker
import track.sink.EventSink

@RunWith(RobolectricTestRunner::class)
class ValnoLiaTrackerTest {
    /**
     * Events in order of arrival; tests clear it between steps so each only() sees one phase.
     */
    private val events = mutableListOf<Pair<String, JSONObject?>>()

    @Before
    fun listen() {
        Tracker.addListener(object : EventSink {
            override fun onEvent(eventName: String, json: JSONObject?) {
                events += eventName to json
            }
        })
        // This page later appears in events as pre_chat_from.
        ValnoLiaTracker.setFromPage("chat")
        // Clears any page start so the last test begins without one.
        ValnoLiaTracker.resetPageStart()
        ValnoLiaTracker.startSession()
    }

    /**
     * A user-made, private voice, against a stock voice that keeps the defaults.
     */
    private val mine = SpeakerVoice(id = "v-mine", name = "Mine", styleId = "s1", isUgcVoice = true, privateStatus = 1)
    private val stock = SpeakerVoice(id = "v-stock", name = "Stock", styleId = "s2")

    /**
     * single() fails unless the event was sent exactly once, so every lookup also checks the
     * count.
     */
    private fun only(name: String): JSONObject = events.filter { it.first == name }.single().second!!

    // Job: a voice change in a mix of two reports the clicked voice, the mix's size, its uneven
    // shares and user-made voice, pitch and rate in units, and the clicked position from 1.
    @Test
    fun voiceChangeInAMixReportsTheClickedVoice() {
        // Shares 70 and 30 are uneven, so mix_default_status is "1"; pitch 12.0 in units is
        // reported as 1.2; click position 1 counted from 0 is reported as "2".
        val mix = VoiceEditInfo(
            mixList = listOf(VoiceMixItem(mine, 70), VoiceMixItem(stock, 30)),
            pitchF64 = 12.0, speechRateF64 = 8.0, clickPosition = 1L,
        )
        ValnoLiaTracker.onVoiceChanged(mix, "chat-1", "r-1", "bot-1", stock, "warm", null)
        val event = only("bot_voice_change")
        assertEquals("v-stock", event.getString("voice_id"))
        assertEquals("chat", event.getString("pre_chat_from"))
        assertEquals(2, event.getInt("mix_count"))
        assertEquals("1", event.getString("mix_default_status"))
        // "1" although the clicked voice is stock: it comes from the mix, which holds the
        // user-made voice.
        assertEquals("1", event.getString("is_ugc_voice"))
        assertEquals(1.2, event.getDouble("pitch"), 1e-6)
        assertEquals("2", event.getString("click_position"))

        events.clear()
        // One item at 100 is an even share, so mix_default_status reads "0".
        val single = VoiceEditInfo(mixList = listOf(VoiceMixItem(stock, 100)))
        // mine is passed as the clicked voice, yet voice_id is still v-stock: the voice in the mix
        // is what gets reported.
        ValnoLiaTracker.onVoiceChanged(single, "chat-1", null, "bot-1", mine, null, null)
        assertEquals("v-stock", only("bot_voice_change").getString("voice_id"))
        assertEquals("0", only("bot_voice_change").getString("mix_default_status"))
    }

    // Leaving the page reports the mix when there is one, else the single voice, else nothing.
    @Test
    fun leavingThePageReportsTheMixOrTheVoice() {
        // An empty VoiceEditInfo still takes the mix branch: mix_type is "1" and the style comes
        // from the preview info.
        ValnoLiaTracker.reportVoiceEvent("chat-1", mine, VoiceEditInfo(), PreviewInfo("s9"), 3, "r-1", true, "bar", "Mine", "Bot", null)
        assertEquals("1", only("leave_change_voice_page").getString("mix_type"))
        assertEquals("s9", only("leave_change_voice_page").getString("style_id"))

        events.clear()
        // With no mix, the single voice is reported: privateStatus 1 gives is_private "1", and a
        // user-made voice gives speaker_type self_create.
        ValnoLiaTracker.reportVoiceEvent("chat-1", mine, null, null, 3, "r-1", false, "bar", "Mine", "Bot", "timeout")
        val voice = only("leave_change_voice_page")
        assertEquals("0", voice.getString("mix_type"))
        assertEquals("1", voice.getString("is_private"))
        assertEquals("self_create", voice.getString("speaker_type"))

        events.clear()
        // With neither a voice nor a mix no event goes out; reportBotVoiceChange with a null last
        // argument sends nothing either.
        ValnoLiaTracker.reportVoiceEvent("chat-1", null, null, null, null, "r-1", null, null, null, null, null)
        ValnoLiaTracker.reportBotVoiceChange("chat-1", "r-1", "bot-1", null)
        assertTrue(events.isEmpty())
    }

    // An audition carries the params of the node it happened under; the mix's play time is
    // reported only after the page start was marked, and the first mark counts.
    @Test
    fun auditionTakesItsNodesParamsAndPlayTimeNeedsAPageStart() {
        // Params put on the node are copied into the audition event.
        val node = ChildTrackNode().apply { getParams().put("page", "voice_setting") }
        ValnoLiaTracker.reportVoiceSetting(null, "chat-1", stock, node)
        val audition = only("voice_audition")
        assertEquals("voice_setting", audition.getString("page"))
        // The stock voice is not user-made, so "0".
        assertEquals("0", audition.getString("is_ugc_voice"))

        val mix = VoiceEditInfo(mixList = listOf(VoiceMixItem(stock, 100)), styleId = "s2")
        // No page start marked yet, so no play-time event.
        ValnoLiaTracker.reportPlayDuration(mix)
        assertTrue(events.none { it.first == "valnolia_complete" })
        ValnoLiaTracker.markPageStart()
        ValnoLiaTracker.reportPlayDuration(mix)
        assertEquals("s2", only("valnolia_complete").getString("style_id"))
    }
}
