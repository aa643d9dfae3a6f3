package app.platform.plugin

import android.util.Log

/** The platform plugins' log: each line may carry a prefix (the view id) after its tag. */
class PrefixedLogger(private val enabled: Boolean = true) {
    /** Whether debugging aids (such as placeholders for missing views) show. */
    fun isEnabled(): Boolean = enabled

    fun debug(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun debugWithPrefix(tag: String, prefix: String?, msg: String) = debug(tag, "[$prefix] $msg")

    fun infoWithPrefix(tag: String, prefix: String?, msg: String) = info(tag, "[$prefix] $msg")

    fun warnWithPrefix(tag: String, prefix: String?, msg: String) {
        Log.w(tag, "[$prefix] $msg")
    }
}
