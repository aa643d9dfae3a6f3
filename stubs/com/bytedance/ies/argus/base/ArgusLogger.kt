// Stand-in for the web content policy SDK's logger (com.bytedance.ies.argus.base): writes to
// Android's log.
package com.bytedance.ies.argus.base

import android.util.Log

object ArgusLogger {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logWarn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
