/*
 * Writes error and info lines straight to android.util.Log under the caller's tag; logError passes
 * a null throwable on when none is given.
 */
package com.obralix.component.logger

/** The logger component's entry: lines go to the device log. */
object Log {
    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}
