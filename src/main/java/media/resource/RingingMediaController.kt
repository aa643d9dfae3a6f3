/*
 * Singleton that takes and frees the media mutex under the VC_Ringing scene. It passes itself as
 * the listener, so the mutex's callbacks keep isOccupied current.
 */
package media.resource

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene

/**
 * The meeting's ringing as a holder of the device's media lock: it takes the sound output while a
 * call rings (forced: an incoming call comes first) and gives it back when the ringing stops.
 */
object RingingMediaController : MediaMutexListener {
    @Volatile
    var isOccupied = false
        private set

    fun occupy() {
        // The flag is not set here; it turns true only when onSuccess or onLockReleased is called.
        MediaMutex.getInstance().acquire(Scene.VC_Ringing, true, this)
    }

    fun release() {
        MediaMutex.getInstance().release(Scene.VC_Ringing, this)
        // The flag is cleared at once, without waiting for any callback.
        isOccupied = false
    }

    override fun onSuccess() {
        isOccupied = true
    }

    override fun onLockError(error: MediaMutex.LockError) {
        isOccupied = false
    }

    override fun onLockAcquired(scene: Scene, type: MediaType, interruptMsg: String?) {
        isOccupied = false
    }

    override fun onLockReleased(scene: Scene, type: MediaType) {
        isOccupied = true
    }
}
