package app.plugin

import com.ss.android.lark.log.Log

/** Logs under one tag with a fixed prefix before each message (a plugin's name, say). */
class PrefixedLogger(private val tag: String, private val prefix: String) {
    fun i(message: String) = Log.i(tag, "$prefix $message")

    fun e(message: String) = Log.e(tag, "$prefix $message")
}
