/*
 * Prints the stack trace into a string writer; use closes the print writer, which flushes it,
 * before the text is read.
 */
package app.plugin.error

import java.io.PrintWriter
import java.io.StringWriter

/** Throwables as the plugin monitor reports them. */
object ThrowableUtils {
    /** The throwable's stack trace as text; empty for none. */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable?): String {
        if (throwable == null) return ""
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
