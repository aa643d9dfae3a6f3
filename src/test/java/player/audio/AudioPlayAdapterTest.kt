package player.audio

import android.media.AudioManager
import app.videoplayer.VideoPlayer
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The minutes audio player: plays its record's url through the video engine and tells its listeners, on the main thread. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayAdapterTest {
    private val events = mutableListOf<String>()
    private val listener = object : PlayerListener {
        override fun onBufferUpdate(buffer: Long, status: Int) { events += "progress" }
        override fun onRenderStart() { events += "render" }
        override fun onBufferingEnd() { events += "bufferingEnd" }
        override fun onPrepared() { events += "prepared" }
        override fun onBufferingStart() { events += "bufferingStart" }
        override fun onComplete() { events += "complete" }
        override fun onError(error: Error) { events += "error" }
        override fun onPause() { events += "pause" }
        override fun onPlay() { events += "play" }
    }

    private fun adapter(mp4Url: String?, clip: Boolean) = AudioPlayAdapter(
        PlayerConfig.Builder().setContext(RuntimeEnvironment.getApplication()).setClip(clip).apply {
            if (mp4Url != null) setMp4Url(mp4Url)
        }.build()
    ).also {
        it.addListener(listener)
        it.addListener(listener)
    }

    /** Tells the adapter's player what its engine now does, as an engine that plays reports it. */
    private fun engineReports(player: AudioPlayAdapter, state: Int) {
        val video = AudioPlayAdapter::class.java.getDeclaredField("engine").apply { isAccessible = true }.get(player)
        val engine = VideoPlayer::class.java.getDeclaredField("engine").apply { isAccessible = true }.get(video)
        TTVideoEngine::class.java.getDeclaredMethod("setPlaybackState", Int::class.java).apply { isAccessible = true }.invoke(engine, state)
    }

    @Test
    fun playingHoldsTheAudioFocusAndPausingGivesItBack() {
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        val player = adapter("https://example.invalid/record.mp4", clip = false)
        engineReports(player, TTVideoEngine.PLAYBACK_STATE_PLAYING)
        val focus = audio.lastAudioFocusRequest
        assertNotNull(focus)
        assertNull(audio.lastAbandonedAudioFocusRequest)
        assertTrue(player.isPrepared)
        assertFalse(player.isPaused)
        assertFalse(player.isMuted)

        player.pause()
        assertSame(focus.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
        assertTrue(player.isPrepared)
        assertTrue(player.isPaused)
        player.release()
    }

    @Test
    fun theCoverTitleAndSubtitleSwitchLeaveTheSourceAndPlaybackAlone() {
        val player = adapter("https://example.invalid/record.mp4", clip = false)
        player.setCoverUrl("https://example.invalid/cover.png")
        player.setTitle("Retro")
        assertEquals("https://example.invalid/record.mp4", player.videoId)
        player.setSubtitleEnabled(false)
        player.showSubtitle("Hello all")
        assertNull(ShadowToast.getLatestToast())
        player.setSubtitleEnabled(true)
        assertFalse(player.isStarted)
        player.showSubtitle("Hello all")
        assertEquals("Hello all", ShadowToast.getTextOfLatestToast())
        player.release()
    }

    @Test
    fun theVolumeIsNotTheSpeed() {
        val player = adapter("https://example.invalid/record.mp4", clip = false)
        player.setSpeed(1.5f)
        assertEquals(1f, player.volume, 0f)
        player.release()
    }

    @Test
    fun playingTellsPlayThenTheEnginesFailureWithAToast() {
        val player = adapter("https://example.invalid/record.mp4", clip = false)
        player.play()
        ShadowLooper.idleMainLooper()
        // No engine runs here: the play ends in its error, told once to each listener.
        assertEquals(listOf("play", "error"), events)
        assertEquals("Failed to load", ShadowToast.getTextOfLatestToast())
        assertFalse(player.isPlaying)
        player.release()
    }

    @Test
    fun aClipWithoutItsVideoSaysItIsStillBeingMade() {
        val player = adapter(null, clip = true)
        player.setVideoUrl("https://example.invalid/clip.m3u8")
        player.play()
        ShadowLooper.idleMainLooper()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(com.ss.android.lark.mm.R.string.MMWeb_MV_VideoGenerating),
            ShadowToast.getTextOfLatestToast()
        )
    }
}
