/*
 * Sends each creation-page performance event to Statistics under the single key
 * "creation_page_perf", with the event name and result code as JSON fields.
 */
package app.creation.tracking

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The creation page's performance events: an event's name and its result code ("0": success). */
object PagePerfReporter {
    fun reportEvent(event: String, resultCode: String) {
        Statistics.sendEvent("creation_page_perf", JSONObject().put("event", event).put("result_code", resultCode))
    }
}
