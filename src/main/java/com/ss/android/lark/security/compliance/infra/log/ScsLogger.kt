/*
 * Forwards each call straight to Android's Log at the matching level; e and error both write at
 * error level.
 */
package com.ss.android.lark.security.compliance.infra.log

import android.util.Log

/**
 * Logger of the security and compliance code; callers use it directly or through [instance].
 */
object ScsLogger {

    /**
     * Returns the object itself, so Java code that calls getInstance() and code that calls the
     * static methods reach the same logger.
     */
    @JvmStatic
    val instance: ScsLogger
        get() = this

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
