// Stand-in for the whiteboard SDK adapter's logger (com.ss.android.vc.wb.adapter.log): writes to
// the Android log.
package com.ss.android.vc.wb.adapter.log

import android.util.Log

object Logger {
    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
