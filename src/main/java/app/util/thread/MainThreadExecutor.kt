/*
 * Queues runnables on the main looper.
 */
package app.util.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        // Always queues, even when called on the main thread, so the runnable never runs inline.
        handler.post(runnable)
    }
}
