/*
 * Forwards each event unchanged, including a null parameter object, straight to
 * Statistics.sendEvent.
 */
package track.sink

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Hands each tracking event on to the program's statistics. */
class LoggingEventSink : EventSink {
    override fun onEvent(eventName: String, json: JSONObject?) {
        Statistics.sendEvent(eventName, json)
    }
}
