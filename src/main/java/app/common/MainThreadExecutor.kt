/*
 * Sends work to the main thread through one handler on the main looper.
 */
package app.common

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    /** Queues [runnable] on the main thread, even when called from it. */
    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    /** The same as [runOnUiThread], under the name some callers use. */
    @JvmStatic
    fun execute(runnable: Runnable) = runOnUiThread(runnable)

    /** Runs [runnable] now when already on the main thread, else queues it there. */
    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // Runs synchronously when the caller is already on the main thread, so the work finishes
        // before this returns; post always defers.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }
}
