// Stand-in for the crash reporting SDK's crash callback.
package com.bytedance.crash

interface ICrashCallback {
    fun onCrash(crashType: CrashType, crash: String?, thread: Thread?)
}
