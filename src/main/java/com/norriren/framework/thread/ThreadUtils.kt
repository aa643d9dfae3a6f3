/*
 * Posts work to the main thread through one handler created on first use. Callers already on the
 * main thread run the work inline instead, before runOnUIThread returns.
 */
package com.norriren.framework.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the program's threads. */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [runnable] on the main thread: at once when called there, else posted to it. */
    @JvmStatic
    fun runOnUIThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }
}
