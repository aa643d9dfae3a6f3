/*
 * Thin wrappers over Android's log for the debug, info and error levels, taking a tag and a
 * possibly null message.
 */
package logging

import android.util.Log

/**
 * The web container's and player's log: each line to Android's log under its tag.
 */
object Logger {
    @JvmStatic
    fun debugTagged(tag: String, message: String?) {
        // A null message is written as an empty string rather than passed through as null.
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun infoTagged(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun errorTagged(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    @JvmStatic
    fun errorTaggedWithThrowable(tag: String, message: String?, error: Throwable?) {
        // Log.e with a throwable appends its stack trace to the line.
        Log.e(tag, message.orEmpty(), error)
    }
}
