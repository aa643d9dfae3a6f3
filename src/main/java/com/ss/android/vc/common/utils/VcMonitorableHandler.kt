/*
 * Surrounds dispatchMessage with uptime readings, so the cost covers whichever of the message's
 * callback, the Callback passed in or handleMessage runs. uptimeMillis stops during deep sleep, so
 * sleep time is not counted.
 */
package com.ss.android.vc.common.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * A handler that times each message it handles and logs those that hold its looper longer than
 * [SLOW_MESSAGE_MS], so slow work on the meeting's threads shows in the log.
 */
open class VcMonitorableHandler(looper: Looper, callback: Callback? = null) : Handler(looper, callback) {
    override fun dispatchMessage(msg: Message) {
        val start = SystemClock.uptimeMillis()
        super.dispatchMessage(msg)
        val cost = SystemClock.uptimeMillis() - start
        // The check is strictly greater: a message that takes exactly 100 ms is not logged.
        if (cost > SLOW_MESSAGE_MS) {
            Log.w(TAG, "slow message on ${looper.thread.name}: what=${msg.what} callback=${msg.callback} cost=${cost}ms")
        }
    }

    companion object {
        private const val TAG = "VcMonitorableHandler"
        const val SLOW_MESSAGE_MS = 100L
    }
}
