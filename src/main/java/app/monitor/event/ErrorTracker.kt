/*
 * Writes web container errors to the device log under one tag, with the app id from the monitor
 * context; a null context logs the id as null.
 */
package app.monitor.event

import com.ss.android.lark.log.Log
import evbevex.trace2.MonitorContext

/** Reports a web container's errors to the device log, with the web app they belong to. */
object ErrorTracker {
    private const val TAG = "ErrorTracker"

    /** A url that was encoded more than once. */
    @JvmStatic
    fun reportRepeatedEncode(context: MonitorContext?, url: String) {
        Log.w(TAG, "repeated encode, app: ${context?.appId}, url: $url")
    }

    @JvmStatic
    fun reportError(context: MonitorContext?, page: String?, message: String) {
        Log.e(TAG, "error, app: ${context?.appId}, page: $page, $message")
    }
}
