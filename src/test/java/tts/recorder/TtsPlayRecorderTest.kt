/*
 * Checks what TtsPlayRecorder reports as a document's playback moves through load scenes and
 * player states. Reports are read back from the WebEventBridge log and parsed from JSON. Stage
 * times come out exact because Robolectric's system clock is moved between calls. The stage report
 * follows preparing into playing, as well as errors and ends, while destroy and view changes send
 * reports of their own.
 */
package tts.recorder

import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.ITtsRecorder.ETtsViewType
import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.m3u8.TtsM3U8Bean
import com.bytedance.ee.util.algorithm.StringUtils2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TtsPlayRecorderTest {

    /** The events the start's web event bridge was sent, as (name, params). */
    private fun sent(event: String) = ShadowLog.getLogsForTag("WebEventBridge")
        .filter { it.msg.startsWith("$event ") }
        .map { JSONObject(it.msg.substringAfter(' ')) }

    private fun advance(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    private val ok = TtsResult(TtsResult.Code.SUCCESS)

    @Test
    fun aPlayThatStartsReportsItsStageTimesToTheWebPages() {
        val recorder = TtsPlayRecorder("doc1", 0)
        recorder.setLoadScene(TtsLoadScene.SWITCH_TONE)
        // The 1500 passed here is reported as timre_cost_time of 1.5 seconds.
        recorder.onPlayResult(ok, 1500)
        recorder.onPrepareStarted(ok)
        // With these advances, prepare runs from onPrepareStarted at 0 to PREPARED at 500 ms, play
        // from 500 to PLAYING at 900 ms, and the total from PREPARING at 200 to 900 ms, giving
        // 0.5, 0.4 and 0.7 seconds.
        advance(200)
        recorder.onPlayerStateChanged(IPlayer.State.PREPARING)
        advance(300)
        recorder.onPlayerStateChanged(IPlayer.State.PREPARED)
        advance(400)
        recorder.onPlayerStateChanged(IPlayer.State.PLAYING)

        val report = sent("ccm_docs_tts_play_stage").single()
        // The file id is sent as the MD5 of the token.
        assertEquals(StringUtils2.md5("doc1"), report.getString("file_id"))
        // SWITCH_TONE is reported as source timbre.
        assertEquals("timbre", report.getString("source"))
        assertEquals("ending", report.getString("stage"))
        assertEquals("success", report.getString("result"))
        assertEquals(1.5, report.getDouble("timre_cost_time"), 1e-9)
        assertEquals(0.5, report.getDouble("prepare_cost_time"), 1e-9)
        assertEquals(0.4, report.getDouble("play_cost_time"), 1e-9)
        assertEquals(0.7, report.getDouble("total_cost_time"), 1e-9)
        // No m3u8 bean was set, so total_duration is 0.
        assertEquals(0.0, report.getDouble("total_duration"), 1e-9)
    }

    @Test
    fun withoutAPreparingStagePlayingSendsNoReportAndLaterOnesAreFromPlay() {
        val recorder = TtsPlayRecorder("doc2", 0)
        recorder.setLoadScene(TtsLoadScene.SEEK_BACKWARD)
        // Playing without a preceding PREPARING sends no stage report.
        recorder.onPlayerStateChanged(IPlayer.State.PLAYING)
        assertTrue(sent("ccm_docs_tts_play_stage").isEmpty())

        // Under SEEK_BACKWARD the error report still names play as its source.
        recorder.onPlayerStateChanged(IPlayer.State.ERROR)
        recorder.onPlayerStateChanged(IPlayer.State.ENDED)

        // The error is reported once: the same source and stage are not sent again.
        val report = sent("ccm_docs_tts_play_stage").single()
        assertEquals("play", report.getString("source"))
        assertEquals("error", report.getString("result"))
    }

    @Test
    fun anErrorAfterAReportedPlayIsReportedToo() {
        val recorder = TtsPlayRecorder("doc6", 0)
        recorder.setLoadScene(TtsLoadScene.PLAY)
        recorder.onPlayerStateChanged(IPlayer.State.PREPARING)
        // PREPARING then PLAYING sends a success report, and the later error adds a second report.
        recorder.onPlayerStateChanged(IPlayer.State.PLAYING)
        recorder.onPlayerStateChanged(IPlayer.State.ERROR)
        recorder.onPlayerStateChanged(IPlayer.State.ENDED)

        assertEquals(listOf("success", "error"), sent("ccm_docs_tts_play_stage").map { it.getString("result") })
    }

    @Test
    fun anErrorBeforePlayingIsACancelUnlessFlaggedAndNoSourceMeansNoReport() {
        val silent = TtsPlayRecorder("doc3", 0)
        // With no load scene set, the recorder sends nothing.
        silent.onPlayerStateChanged(IPlayer.State.ENDED)
        assertTrue(sent("ccm_docs_tts_play_stage").isEmpty())

        val recorder = TtsPlayRecorder("doc3", 0)
        recorder.setLoadScene(TtsLoadScene.PLAY)
        recorder.onPrepareStarted(ok)
        // Ending after preparing started but before playing counts as cancel.
        recorder.onPlayerStateChanged(IPlayer.State.ENDED)
        assertEquals("cancel", sent("ccm_docs_tts_play_stage").single().getString("result"))
    }

    @Test
    fun totalDurationComesFromTheSegmentsOrTheServerAndOnlyTheFirstOfRepeatedM3u8RequestsCounts() {
        fun durationOf(bean: TtsM3U8Bean, id: String): JSONObject {
            val recorder = TtsPlayRecorder(id, 0)
            recorder.setM3u8Bean(bean)
            recorder.setLoadScene(TtsLoadScene.PLAY)
            recorder.onPlayProgress(ok, 2000)
            // Only the first progress, 2000 ms, is kept, so m3u8_cost_time is 2.0 seconds.
            recorder.onPlayProgress(ok, 5000)
            recorder.onPlayerStateChanged(IPlayer.State.ERROR)
            return sent("ccm_docs_tts_play_stage").last()
        }

        // Complete segments give 500 + 9500 = 10000 ms, or 10 seconds, and the server's prediction
        // is not used.
        val segments = durationOf(TtsM3U8Bean(isSegmentComplete = true, segmentFirstOffsetMs = 500,
            segmentSumDurationMs = 9500, serverPredictDurationMs = 3000), "a")
        assertEquals(10.0, segments.getDouble("total_duration"), 1e-9)
        assertEquals(2.0, segments.getDouble("m3u8_cost_time"), 1e-9)
        assertEquals("request_m3u8", segments.getString("stage"))

        // A complete server answer gives its real 8000 ms, or 8 seconds.
        val serverReal = durationOf(TtsM3U8Bean(isServerComplete = true, serverRealDurationMs = 8000,
            serverPredictDurationMs = 3000), "b")
        assertEquals(8.0, serverReal.getDouble("total_duration"), 1e-9)

        // A real duration of 0 falls back to the predicted 3000 ms, or 3 seconds.
        val noReal = durationOf(TtsM3U8Bean(isServerComplete = true, serverRealDurationMs = 0,
            serverPredictDurationMs = 3000), "c")
        assertEquals(3.0, noReal.getDouble("total_duration"), 1e-9)
    }

    @Test
    fun destroyReportsOnlyPlayingTimeInWholeSecondsAndResets() {
        val recorder = TtsPlayRecorder("doc4", 0)
        recorder.onInit()
        recorder.onPlayerStateChanged(IPlayer.State.PLAYING)
        advance(1800)
        recorder.onPlayerStateChanged(IPlayer.State.PAUSED)
        advance(5000)
        recorder.onPlayerStateChanged(IPlayer.State.BUFFERING)
        advance(1300)
        recorder.onDestroy()

        val stop = sent("ccm_docs_tts_plat_stop_view").single()
        assertEquals(StringUtils2.md5("doc4"), stop.getString("play_file_id"))
        // Buffering counts as playing time here: 1800 + 1300 = 3100 ms comes out as 3 whole
        // seconds, and the 5000 ms spent paused is left out.
        assertEquals(3, stop.getLong("play_time"))

        // After the reset nothing is left to report.
        recorder.onDestroy()
        assertEquals(1, sent("ccm_docs_tts_plat_stop_view").size)
    }

    @Test
    fun theHalfScreenPlayerReportsItsViewAndThePlaylistUnderIt() {
        val recorder = TtsPlayRecorder("doc5", 0)
        // The modal player sends one half_screen player view and an under_player playlist view;
        // showing the playlist itself sends full_screen.
        recorder.showView(ETtsViewType.MODAL_PLAYER)
        recorder.showView(ETtsViewType.PLAYLIST)

        val players = sent("ccm_docs_tts_player_view")
        assertEquals(listOf("half_screen"), players.map { it.getString("player_status") })
        assertEquals(StringUtils2.md5("doc5"), players.single().getString("play_file_id"))
        // The start's TTS service has no player, so the playlist is empty.
        val lists = sent("ccm_docs_tts_play_list_view")
        assertEquals(listOf("under_player", "full_screen"), lists.map { it.getString("play_list_status") })
        assertEquals(listOf("", ""), lists.map { it.getString("play_list") })
    }
}
