/*
 * Joins frames with newlines, each as a tab, "at " and the frame's own toString, with no trailing
 * newline.
 */
package com.ss.android.lark.scs.monitor.helios.utils

/** Writes a stack as a report carries it: one "at" line a frame. */
object StackTraceFormatter {
    /**
     * [first] (when given) then [throwable]'s frames, leaving out those whose class starts with
     * [skipPrefix].
     */
    @JvmStatic
    fun formatStackTrace(throwable: Throwable, first: StackTraceElement?, skipPrefix: String?): String {
        // first is never filtered, even when its class has skipPrefix; a null skipPrefix keeps
        // every frame.
        val frames = listOfNotNull(first) + throwable.stackTrace.filter { skipPrefix == null || !it.className.startsWith(skipPrefix) }
        return frames.joinToString("\n") { "\tat $it" }
    }
}
