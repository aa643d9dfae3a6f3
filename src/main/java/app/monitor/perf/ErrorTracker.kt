/*
 * Logs a failure's name and its JSON details as text, at error level.
 */
package app.monitor.perf

import com.ss.android.lark.log.Log
import org.json.JSONObject

/** Reports a hybrid container's failures (with their details) to the device log. */
object ErrorTracker {
    @JvmStatic
    fun report(name: String, details: JSONObject) {
        Log.e("ErrorTracker", "$name $details")
    }
}
