/*
 * Contract for receivers of tracking events, whose parameters may be null.
 */
package track.sink

import org.json.JSONObject

/** Takes each finished tracking event: its name and parameters. */
interface EventSink {
    fun onEvent(eventName: String, json: JSONObject?)
}
