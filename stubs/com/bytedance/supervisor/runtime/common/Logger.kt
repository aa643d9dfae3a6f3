// Stand-in for the privacy supervisor SDK's logger (com.bytedance.supervisor.runtime.common):
// writes to logcat.
package com.bytedance.supervisor.runtime.common

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun c(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }
}
