/*
 * Posts runnables to a main-looper handler that is created lazily on first use, so even callers
 * already on the main thread wait their turn in the queue.
 */
package com.bytedance.ee.util.ui

import android.os.Handler
import android.os.Looper

/** Runs code on the main thread, later in its queue. */
object MainThreadPoster {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
