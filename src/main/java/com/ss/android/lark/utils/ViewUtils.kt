/*
 * Gives Java callers a static method that passes the runnable and delay unchanged to
 * UICallbackExecutor.executeDelayed.
 */
package com.ss.android.lark.utils

import com.norriren.framework.callback.UICallbackExecutor

/** Runs work on the main (UI) thread. */
object ViewUtils {
    /** Runs [runnable] on the main thread after [delayMillis]. */
    @JvmStatic
    fun runOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) {
        UICallbackExecutor.executeDelayed(runnable, delayMillis)
    }
}
