/*
 * Runs work on the main thread through one shared Handler that is created on first use.
 */
package com.valreria.utils

import android.os.Handler
import android.os.Looper

/** The main thread's handler and ways to run work on it. */
object ThreadUtils2 {
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs at once when already on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMain(action: () -> Unit) {
        // Comparing loopers picks a direct call on the main thread, so there the action finishes
        // before runOnMain returns.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    @JvmStatic
    fun runOnMainThread(action: () -> Unit) = runOnMain(action)

    @JvmStatic
    fun runOnMainDelayed(action: () -> Unit, delayMs: Long) {
        mainHandler.postDelayed(action, delayMs)
    }
}
