/*
 * Posts runnables to the main looper, making a new handler on each call.
 */
package mainthread

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object MainThreadExecutor {

    fun post(runnable: Runnable) {
        // Always posted, never run inline, even when the caller is already on the main thread.
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
