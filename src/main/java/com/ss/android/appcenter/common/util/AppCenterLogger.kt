// The app center's logger (com.ss.android.appcenter.common.util): writes to
// Android's log.
package com.ss.android.appcenter.common.util

import android.util.Log

/**
 * Each level forwards to android.util.Log; e and logError are aliases of error.
 */
object AppCenterLogger {
    @JvmStatic
    fun info(tag: String?, message: String?) {
        // A null message becomes an empty string, since Android's Log rejects a null message.
        Log.i(tag, message ?: "")
    }

    @JvmStatic
    fun warn(tag: String?, message: String?) {
        Log.w(tag, message ?: "")
    }

    @JvmStatic
    fun error(tag: String?, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun e(tag: String?, message: String?) = error(tag, message)

    @JvmStatic
    fun logError(tag: String?, message: String?) = error(tag, message)

    @JvmStatic
    fun exception(tag: String?, message: String?, throwable: Throwable?) {
        // Passing the throwable makes Log append its stack trace.
        Log.e(tag, message ?: "", throwable)
    }
}
