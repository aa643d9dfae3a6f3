/*
 * Passes tag and message unchanged to android.util.Log at info or error level.
 */
package com.bytedance.lark.policy.utils

import android.util.Log

/** The policy engine's log. */
object Logger {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
