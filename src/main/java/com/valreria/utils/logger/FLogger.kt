/*
 * Thin static wrappers over android.util.Log, with Java overloads for the optional arguments.
 */
package com.valreria.utils.logger

import android.util.Log

/** The program's logger: writes through android.util.Log. */
object FLogger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /** [func], when given, names the step the line is logged from (the tag is then "FLogger" unless given). */
    @JvmStatic
    @JvmOverloads
    fun i(tag: String = "FLogger", msg: String, func: String = "") {
        // Example: i(msg = "x", func = "load") logs "load: x" under the tag "FLogger".
        Log.i(tag, if (func.isEmpty()) msg else "$func: $msg")
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, tr: Throwable? = null) {
        // A null throwable logs the message alone.
        Log.e(tag, msg, tr)
    }
}
