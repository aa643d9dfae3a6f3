/*
 * Forwards passport events, and a null params object is replaced by an empty JSONObject, so
 * Statistics never receives null.
 */
package tracker

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Sends the passport's tracking events to the program's statistics. */
object PassportTracker {
    @JvmStatic
    fun track(event: String, params: JSONObject?) {
        Statistics.sendEvent(event, params ?: JSONObject())
    }
}
