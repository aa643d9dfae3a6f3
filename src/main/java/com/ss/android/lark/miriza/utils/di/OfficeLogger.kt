/*
 * Funnels every level through one writer that joins the message and an optional stack trace.
 * Several names map to the same level: info and info2 log at INFO; debug, debug2 and
 * debugWithThrowable log at DEBUG; warn logs at WARN.
 */
package com.ss.android.lark.miriza.utils.di

import android.util.Log

/** The office modules' log, written through android.util.Log at the level each name says. */
object OfficeLogger {

    private fun write(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        // Example: msg "a" with an exception logs "a", a newline, then the stack trace; a null msg
        // counts as empty.
        val text = if (tr == null) msg.orEmpty() else msg.orEmpty() + "\n" + Log.getStackTraceString(tr)
        // A null tag is logged as OfficeLogger.
        Log.println(priority, tag ?: "OfficeLogger", text)
    }

    /**
     * JvmOverloads gives Java callers a form without tr, which then logs the message alone.
     */
    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun info2(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.INFO, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.DEBUG, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun debug2(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.DEBUG, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.WARN, tag, msg, tr)

    @JvmStatic
    @JvmOverloads
    fun debugWithThrowable(tag: String?, msg: String?, tr: Throwable? = null) = write(Log.DEBUG, tag, msg, tr)
}
