package track.sink

import org.json.JSONObject

/** A listener the tracker hands every event to: its name and params (json may be null). */
interface EventSink {
    fun onEvent(eventName: String, json: JSONObject?)
}
