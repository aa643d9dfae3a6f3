/*
 * Turns a throwable into text, either as a one-line summary or as the full printed stack trace.
 */
package com.valrorel.kmp.common.util

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    /** The throwable's class and message. */
    @JvmStatic
    fun getErrMsg(throwable: Throwable): String = throwable.toString()

    @JvmStatic
    fun getStackTraceString(throwable: Throwable): String {
        val writer = StringWriter()
        // use flushes and closes the writer before the buffer is read.
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
