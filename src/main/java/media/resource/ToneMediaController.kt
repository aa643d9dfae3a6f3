/*
 * Stateless singleton that takes and returns the media mutex under the VC_Tone scene, unforced. It
 * hands the caller's listener straight to the mutex on both calls, so the caller tracks how each
 * call turns out.
 */
package media.resource

import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.Scene

/**
 * A ring tone's preview as a holder of the device's media lock: it asks for the sound output
 * (not forced: another scene using it refuses the preview) and hands it back; the listener hears
 * how it went.
 */
object ToneMediaController {
    fun occupy(listener: MediaMutexListener) {
        MediaMutex.getInstance().acquire(Scene.VC_Tone, false, listener)
    }

    fun release(listener: MediaMutexListener) {
        MediaMutex.getInstance().release(Scene.VC_Tone, listener)
    }
}
