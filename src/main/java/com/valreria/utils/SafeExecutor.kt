/*
 * Wraps a block so that any Throwable it throws, Errors included, is logged as a warning instead
 * of reaching the caller.
 */
package com.valreria.utils

import com.valreria.utils.logger.FLogger

/** Runs work that must never break its caller (analytics, logging): a throw is logged and dropped. */
object SafeExecutor {
    private const val TAG = "SafeExecutor"

    @JvmStatic
    fun safeUse(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            FLogger.w(TAG, "safeUse failed: $t")
        }
    }
}
