// Stand-in for the crash reporting SDK's uploader (under its shrunk name): it would send a custom
// exception event to the crash server. No server is reachable: the event goes to the device log.
package com.bytedance.crash.upload

import android.util.Log
import report.ExceptionEvent

object b_2 {
    @JvmStatic
    fun b(event: ExceptionEvent) {
        Log.w("CrashUpload", event.toString())
    }
}
