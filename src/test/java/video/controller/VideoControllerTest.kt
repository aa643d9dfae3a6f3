/*
 * Checks VideoController, which plays a VideoItem through the video engine, and VideoErrorMapper,
 * which turns an engine Error into JSON with an errno. With no working engine, play asks for one
 * prepare and then gets the engine's error callback. It also checks that VideoItem parses its
 * jsonModel.
 */
package video.controller

import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.utils.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import video.errorcode.VideoErrorMapper
import video.model.VideoItem

@RunWith(RobolectricTestRunner::class)
class VideoControllerTest {

    // Job: a video component plays its item through the engine; with no engine here the play ends
    // in the engine's error, which the component reports as an invalid source.
    @Test
    fun playingAnItemEndsInTheEnginesErrorReportedAsAnInvalidSource() {
        val errors = mutableListOf<Error>()
        val states = mutableListOf<Int>()
        var prepareRequested = 0
        val controller = VideoController(RuntimeEnvironment.getApplication(), VideoItem(directUrl = "https://example.invalid/v.mp4"))
        controller.setEngineCallback(object : VideoEngineCallback {
            override fun onError(error: Error) { errors += error }
            override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) { states += playbackState }
        })
        controller.setActionListener(object : VideoController.PlayerActionListener {
            override fun onSizeChanged(width: Int, height: Int) {}
            override fun onSeekDone() {}
            override fun onPlaybackStarted() {}
            // Runs engine tasks at once on the calling thread instead of posting them, so play's
            // work is done by the time the looper is idled.
            override fun postToEngine(task: Runnable) = task.run()
            override fun onPrepareRequested() { prepareRequested++ }
        })
        controller.play()
        ShadowLooper.idleMainLooper()

        assertEquals(1, prepareRequested)
        // The only playback state reported is the error state, and the controller never becomes
        // prepared.
        assertEquals(listOf(TTVideoEngine.PLAYBACK_STATE_ERROR), states)
        val json = VideoErrorMapper.toErrorJson(errors.single())
        assertEquals(9003501, json.getInt("errno"))
        assertFalse(controller.isPrepared)

        // After release, a new play adds no error, so the engine callback is no longer reached.
        controller.release()
        controller.play()
        ShadowLooper.idleMainLooper()
        assertEquals(1, errors.size)
    }

    @Test
    fun engineErrorsMapByCodeThenRangeThenType() {
        // Builds an engine Error with the given code and type and returns the errno it maps to.
        fun errno(code: Int, type: Int) = VideoErrorMapper.toErrorJson(Error("engine", code, type, "")).getInt("errno")
        // The mapping tries the code first, so -9990 gives 9003501 even with type 1003. Next comes
        // a code range: -499899 and -499890 give 9003502 whatever the type, while -499900 falls
        // outside it and with type 0 gives 1000. Last, types 1001, 1002 and 1003 give 9003503,
        // 9003504 and 9003505.
        assertEquals(9003501, errno(-9990, 1003))
        assertEquals(9003502, errno(-499899, 0))
        assertEquals(9003502, errno(-499890, 1003))
        assertEquals(1000, errno(-499900, 0))
        assertEquals(9003503, errno(1, 1001))
        assertEquals(9003504, errno(1, 1002))
        assertEquals(9003505, errno(1, 1003))
    }

    @Test
    fun anItemsJsonModelIsReadOnceAndABadOneGivesNoModel() {
        val item = VideoItem(jsonModel = """{"video_id":"v-1","format":"dash"}""")
        // Reading videoModel twice gives equal models.
        assertEquals("v-1", item.videoModel!!.videoId)
        assertEquals(item.videoModel, item.videoModel)
        // Unparsable JSON gives a null model instead of an exception.
        assertNull(VideoItem(jsonModel = "{").videoModel)
    }
}
