/*
 * Runs work on the main thread and cancels it before it runs.
 */
package com.ss.android.lark.miriza.utils.di

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object ThreadUtil {
    /**
     * Created on first use and bound to the main looper, so posts run on the main thread whichever
     * thread calls.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelayed3(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * Removes only pending posts of this same Runnable instance, so the caller must keep the one
     * it posted.
     */
    fun removeCallbacks4(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
