/*
 * Tests RecordingCleanupHelper, which occupies the MediaMutex singleton for LocalRecording.
 * Another scene acquiring the lock pauses an active local recording, and releasing it resumes
 * recording. Lock errors go to the registered listeners. All of this is process-wide, so tearDown
 * releases the camera lock, the helper and the recording.
 */
package recordmedia

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.Scene
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.mm.module.recordv2.api.LocalRecording
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingCleanupHelperTest {
    /**
     * A listener that does nothing; it only gives the camera scene a listener to acquire and
     * release with.
     */
    private val camera = object : MediaMutexListener {
        override fun onSuccess() {}
        override fun onLockError(error: MediaMutex.LockError) {}
        override fun onLockAcquired(lastScene: Scene, type: MediaType, interruptMsg: String?) {}
        override fun onLockReleased(interruptionByScene: Scene, type: MediaType) {}
    }
    private val events = mutableListOf<String>()
    private val callback = object : RecordingCleanupHelper.ResourceCallback {
        override fun onSuccess() {
            events += "success"
        }

        override fun onInterrupted(error: MediaMutex.LockError) {
            events += "interrupted"
        }
    }

    @After
    fun tearDown() {
        MediaMutex.getInstance().release(Scene.IM_Camera, camera)
        RecordingCleanupHelper.release()
        LocalRecording.stop()
    }

    @Test
    fun anotherSceneTakingTheMicrophonePausesTheLocalRecordingUntilItGivesItBack() {
        LocalRecording.start()
        // occupy reports success through the callback before the camera acquires anything.
        RecordingCleanupHelper.occupy(callback)
        assertEquals(listOf("success"), events)

        MediaMutex.getInstance().acquire(Scene.IM_Camera, true, camera)
        assertEquals(LocalRecording.State.PAUSED, LocalRecording.state)
        MediaMutex.getInstance().release(Scene.IM_Camera, camera)
        assertEquals(LocalRecording.State.RECORDING, LocalRecording.state)
    }

    @Test
    fun withNoLocalRecordingAnInterruptionStartsNothing() {
        RecordingCleanupHelper.occupy(callback)
        MediaMutex.getInstance().acquire(Scene.IM_Camera, true, camera)
        // The interruption does not start a recording that was not running.
        assertEquals(LocalRecording.State.IDLE, LocalRecording.state)
    }

    @Test
    fun whenTheMicrophoneIsHeldElsewhereTheListenersHearOfTheRefusal() {
        MediaMutex.getInstance().acquire(Scene.IM_Camera, true, camera)
        RecordingCleanupHelper.addListener(callback)
        // The same callback is added twice, yet the refusal is reported once.
        RecordingCleanupHelper.addListener(callback)
        RecordingCleanupHelper.onLockError(MediaMutex.LockError(Scene.IM_Camera, MediaType.Audio_Record, "busy"))
        assertEquals(listOf("interrupted"), events)
    }
}
