/*
 * Posts work to the main thread through one shared Handler.
 */
package com.bytedance.ee.lark.infra.foundation.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: [post] queues it behind what the main looper already holds. */
object MainThreadExecutor {
    /**
     * The handler is made on first use, bound to the main looper, whatever thread calls.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
