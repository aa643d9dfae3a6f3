/*
 * Thin wrappers over android.util.Log. The untagged calls always use the bare tag, while the
 * tagged ones build their tag with tagOf. i and e are short names for the tagged info and error
 * calls.
 */
package com.ss.android.lark.zaltaza.base

import android.util.Log

/**
 * The Flutter (zaltaza) module's log: each line goes to the device log under "Zaltaza", or
 * "Zaltaza-<tag>" when a tag is given.
 */
object ZaltazaLog {
    private const val TAG = "Zaltaza"

    /**
     * A null or empty tag falls back to the bare tag: "" gives "Zaltaza" and "Push" gives
     * "Zaltaza-Push".
     */
    private fun tagOf(tag: String?) = if (tag.isNullOrEmpty()) TAG else "$TAG-$tag"

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logInfoWithTag(tag: String, message: String) {
        Log.i(tagOf(tag), message)
    }

    @JvmStatic
    fun logDebugWithTag(tag: String, message: String) {
        Log.d(tagOf(tag), message)
    }

    @JvmStatic
    fun logErrorWithTag(tag: String, message: String) {
        Log.e(tagOf(tag), message)
    }

    @JvmStatic
    fun logErrorWithTagAndThrowable(tag: String, message: String, throwable: Throwable?) {
        Log.e(tagOf(tag), message, throwable)
    }

    @JvmStatic
    fun i(tag: String, message: String) = logInfoWithTag(tag, message)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, throwable: Throwable? = null) = logErrorWithTagAndThrowable(tag, message, throwable)
}
