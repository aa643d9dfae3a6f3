package player.audio

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.core.DefaultMmDepend
import app.core.MmDependHolder
import android.widget.Button
import app.videoplayer.PlayerLayerBase
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.android.lark.inno.common.player.layer.PlayerLayerMode
import com.ss.android.lark.mm.module.newplayer.layer.MmVideoRootView
import com.ss.android.lark.mm.settings.MmFeatureSettingConfig
import com.ss.ttvideoengine.utils.Error
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import player.layer.LayerView

/** The minutes video player: its engine, the layers over the video, and the page's control and gestures. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = MmVideoRootView(context)
    private val errors = mutableListOf<Error>()
    private val calls = mutableListOf<String>()
    private val listener = object : PlayerListener {
        override fun onBufferUpdate(buffer: Long, status: Int) {}
        override fun onRenderStart() {}
        override fun onBufferingEnd() {}
        override fun onPrepared() {}
        override fun onBufferingStart() {}
        override fun onComplete() {}
        override fun onError(error: Error) { errors += error }
        override fun onPause() {}
        override fun onPlay() {}
    }
    private val control = object : PlayerControl {
        override fun getCurrentPosition() = 0
        override fun endTranslate() {}
        override fun hideControls() {}
        override fun showControls() {}
        override fun lockControls() {}
        override fun unlockControls() {}
        override fun isLocked() = false
        override fun dismissLoading() {}
        override fun isFullscreen() = false
        override fun setVolumeLevel(v: Float) { calls += "seek" }
        override fun setProgress(i: Int) {}
        override fun showCover() {}
        override fun hideCover() {}
        override fun startTranslate() {}
        override fun refresh() { calls += "refresh" }
        override fun enterFullScreen(sync: Boolean) { calls += "enter $sync" }
        override fun exitFullScreen(sync: Boolean) { calls += "exit $sync" }
        override fun onBack() { calls += "back" }
    }
    private val player = VideoPlayerAdapter(
        PlayerConfig.Builder().setContext(context).setContainer(root).setLayerMode(PlayerLayerMode.NORMAL)
            .setToken("obcn42").setTitle("Weekly sync").setMp4Url("https://example.invalid/record.mp4").setDuration(90000)
            .build()
    ).also { it.addListener(listener) }

    @After
    fun release() = player.release()

    private fun layerView(name: String): layer.PlayerLayer<*>? = (root.getChildAt(0) as ViewGroup).let { video ->
        (0 until video.childCount).map { video.getChildAt(it) }.filterIsInstance<layer.PlayerLayer<*>>().firstOrNull { it.name == name }
    }

    private fun view(name: String) = layerView(name) as LayerView?

    private fun button(view: LayerView, label: String): Button {
        val band = view.getChildAt(0) as ViewGroup
        return (0 until band.childCount).map { band.getChildAt(it) }.filterIsInstance<Button>().first { it.text == label }
    }

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10f, 0))
    }

    @Test
    fun aVideoThatFailsToLoadShowsTheFailureAndRetriesFromTheLayer() {
        val fore = view("MmForePlayLayerView")!!
        assertEquals(View.VISIBLE, fore.visibility)
        assertEquals("Weekly sync", fore.text.toString())
        assertEquals("0:00 / 1:30", view("MmControlBarLayerView")!!.text.toString())

        // The preparation waits for the main thread's idle moment; no engine runs here, so it fails.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        val failed = view("MmLoadFailLayerView")!!
        assertEquals(View.VISIBLE, failed.visibility)
        assertEquals("Failed to load", failed.text.toString())
        assertEquals("Failed to load", ShadowToast.getTextOfLatestToast())
        assertEquals(1, errors.size)

        button(failed, "Retry").performClick()
        assertEquals(View.GONE, failed.visibility)
        assertEquals(View.GONE, fore.visibility)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, failed.visibility)
        assertEquals(2, errors.size)
    }

    @Test
    fun aPlayingVideoIsPreparedAndItsPauseIsToldByThePlayerAndItsLayers() {
        val layers = PlayerLayerBase::class.java.getDeclaredField("layer").apply { isAccessible = true }.get(player) as VideoLayerControl
        // What a playing engine reports; no engine plays here.
        val engine = layers.videoPlayer.javaClass.getDeclaredField("engine").apply { isAccessible = true }.get(layers.videoPlayer)
        TTVideoEngine::class.java.getDeclaredMethod("setPlaybackState", Int::class.java).apply { isAccessible = true }
            .invoke(engine, TTVideoEngine.PLAYBACK_STATE_PLAYING)
        assertTrue(player.isPrepared)
        assertFalse(layers.isPaused)

        player.pause()
        assertTrue(player.isPaused)
        assertTrue(layers.isPaused)
    }

    @Test
    fun theVolumeIsFullUnlessMutedWhateverTheSpeed() {
        player.setSpeed(1.5f)
        assertEquals(1f, player.volume, 0f)
        player.setMuted(true)
        assertEquals(0f, player.volume, 0f)
    }

    @Test
    fun theCurrentLanguageIsTheOneSet() {
        player.setLanguage("en_us")
        assertEquals("en_us", player.currentLanguage)
    }

    @Test
    fun theControlBarSwitchesFullScreenThroughThePagesControl() {
        player.setStateListener(control)
        val bar = view("MmControlBarLayerView")!!
        assertNull(layerView("MmPlaySpeedLayerView"))
        assertEquals(View.GONE, view("MmToolbarLayerView")!!.visibility)

        button(bar, "Full screen").performClick()
        assertEquals(listOf("enter false"), calls)
        assertEquals(View.VISIBLE, view("MmToolbarLayerView")!!.visibility)
        assertNotNull(layerView("MmPlaySpeedLayerView"))

        button(view("MmToolbarLayerView")!!, "Back").performClick()
        button(bar, "Exit full screen").performClick()
        assertEquals(listOf("enter false", "back", "exit false"), calls)
        assertEquals(View.GONE, view("MmToolbarLayerView")!!.visibility)

        player.showSubtitle("Hello all")
        assertEquals(View.VISIBLE, view("MmSubtitleLayerView")!!.visibility)
        player.showSubtitle("")
        assertEquals(View.GONE, view("MmSubtitleLayerView")!!.visibility)
    }

    @Test
    fun theCoverAndTitleLeaveTheVideoSourceAlone() {
        player.setStateListener(control)
        player.setCoverUrl("https://example.invalid/cover.png")
        player.setTitle("Retro")
        assertEquals("https://example.invalid/record.mp4", player.dataSource)
        val layers = PlayerLayerBase::class.java.getDeclaredField("layer").apply { isAccessible = true }.get(player) as VideoLayerControl
        assertEquals("https://example.invalid/cover.png", layers.playerData.coverUrl)
        button(view("MmControlBarLayerView")!!, "Full screen").performClick()
        assertEquals("Retro", view("MmToolbarLayerView")!!.text.toString())
    }

    @Test
    fun subtitlesTurnedOffShowNoLineUntilTurnedOnAndNothingStartsPlaying() {
        player.showSubtitle("Hello all")
        player.setSubtitleEnabled(false)
        assertEquals(View.GONE, view("MmSubtitleLayerView")!!.visibility)
        player.showSubtitle("Hello again")
        assertEquals(View.GONE, view("MmSubtitleLayerView")!!.visibility)
        player.setSubtitleEnabled(true)
        player.showSubtitle("Hello again")
        assertEquals(View.VISIBLE, view("MmSubtitleLayerView")!!.visibility)
        assertFalse(player.isStarted)
    }

    @Test
    fun theOutputLogSettingTurnsOnTheEnginesOutputLogAlone() {
        MmDependHolder.init(DefaultMmDepend().apply {
            putSetting(MmFeatureSettingConfig::class.java, MmFeatureSettingConfig(playerEnableOutputLog = true))
        })
        try {
            ShadowLog.clear()
            VideoPlayerAdapter(PlayerConfig.Builder().setContext(context).setContainer(MmVideoRootView(context))
                .setLayerMode(PlayerLayerMode.NORMAL).build()).release()
            val applied = ShadowLog.getLogsForTag("RemoteVideoConfig").last().msg
            assertTrue(applied, "originalRetry=false, enableOutputLog=true" in applied)
        } finally {
            MmDependHolder.init(DefaultMmDepend())
        }
    }

    @Test
    fun aSidewaysDragOnTheVideoShowsTheSeekUntilReleased() {
        player.setStateListener(control)
        root.layout(0, 0, 400, 300)
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 200f)
        val gesture = view("MmGestureLayerView")!!
        assertEquals(View.VISIBLE, gesture.visibility)
        assertEquals("Seeking from 0:00", gesture.text.toString())
        touch(MotionEvent.ACTION_UP, 200f)
        assertEquals(View.GONE, gesture.visibility)
        assertEquals(listOf("seek", "refresh"), calls)
    }
}
