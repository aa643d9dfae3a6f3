package player

import android.graphics.SurfaceTexture
import android.view.Surface
import app.prefs.ScopedSharedPreferences
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.middleground.drive.export.player.view.VideoSurfaceView
import com.ss.android.lark.inno.common.player.videoconfig.MDLConfig
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import player2.BufferingConfig
import player2.ConfigurableEngineFactory
import player2.PlayerConfig
import player2.SolveInterlacedConfig

@RunWith(RobolectricTestRunner::class)
class DocumentPlayerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun videoPlayerWaitsForItsSurfaceThenPlaysThroughTheEngine() {
        val player = PlayerFactory.createSource(context) as TTVideoPlayer
        player.setSource("https://example.invalid/clip.mp4")
        player.start()
        ShadowLooper.idleMainLooper()
        assertEquals(IPlayer.State.IDLE, player.state)

        val view = VideoSurfaceView(context)
        player.setVideoSurfaceView(view)
        view.onSurfaceTextureAvailable(SurfaceTexture(0), 16, 9)
        ShadowLooper.idleMainLooper()
        // No engine runs here: playing ends in the engine's error, which the player keeps.
        assertEquals(IPlayer.State.ERROR, player.state)
        player.release()
    }

    // A view detached and attached again hands its new surface on, so the video draws again.
    @Test
    fun theSurfaceMadeAfterReattachingIsHandedOn() {
        val view = VideoSurfaceView(context)
        val surfaces = mutableListOf<Surface>()
        view.setSurfaceListener { surfaces += it }
        val first = SurfaceTexture(0)
        view.onSurfaceTextureAvailable(first, 16, 9)
        view.onSurfaceTextureDestroyed(first)
        view.onSurfaceTextureAvailable(SurfaceTexture(0), 16, 9)
        assertEquals(2, surfaces.size)
    }

    @Test
    fun aSurfaceThatArrivesWithNoStartPendingDoesNotPlay() {
        val player = PlayerFactory.createSource(context) as TTVideoPlayer
        player.setSource("https://example.invalid/clip.mp4")
        val view = VideoSurfaceView(context)
        player.setVideoSurfaceView(view)
        view.onSurfaceTextureAvailable(SurfaceTexture(0), 16, 9)
        ShadowLooper.idleMainLooper()
        assertEquals(IPlayer.State.IDLE, player.state)
        player.release()
    }

    @Test
    fun m3u8PlayerSetsItsOptionsAndDebugLogFollowsThePreference() {
        val player = PlayerFactory.createPlayer(context) as M3u8Player
        assertEquals(1, player.videoEngine.getIntOption(46003))
        TTVideoEngineManager.enableDebugLog()
        assertFalse(TTVideoEngineLog.isOn())
        ScopedSharedPreferences("debug_config").putValue("tt_video_log_enable", true)
        TTVideoEngineManager.enableDebugLog()
        assertTrue(TTVideoEngineLog.isOn())
    }

    @Test
    fun engineConfigAppliesOnlyEnabledBlocksAndBufferingWinsOptionZero() {
        val config = PlayerConfig.Builder()
            .enableSolveInterlaced().setSolveInterlacedConfig(SolveInterlacedConfig().apply { nearestMaxPosOffset = 5 })
            .enableBuffering().setBufferingConfig(BufferingConfig().apply { playerOptionCache = 9 })
            .setMdlConfig(MDLConfig().apply { singleLimitSize = 77 })
            .setMediacodecAsyncMode(0)
            .build()
        val engine: TTVideoEngine = ConfigurableEngineFactory.createEngine(context, config)
        assertEquals(5, engine.getIntOption(954))
        assertEquals(9, engine.getIntOption(0))
        // MDL stays off without enableMdl; unset options are not sent.
        assertEquals(0, engine.getIntOption(161))
        assertEquals(0, engine.getIntOption(204))
        assertEquals(0, engine.getIntOption(955))
    }
}
