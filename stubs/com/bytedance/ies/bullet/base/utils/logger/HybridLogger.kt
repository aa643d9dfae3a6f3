// Stand-in for the hybrid container SDK's logger (com.bytedance.ies.bullet.base.utils.logger):
// writes to Android's log.
package com.bytedance.ies.bullet.base.utils.logger

import android.util.Log

object HybridLogger {
    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** Logs an info message (short name). */
    @JvmStatic
    fun l(tag: String, message: String) {
        Log.i(tag, message)
    }
}
