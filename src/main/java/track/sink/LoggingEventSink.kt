package track.sink

import android.util.Log
import org.json.JSONObject

/** Writes each event, its name and params, to the device log (tag `Tracker`). */
class LoggingEventSink : EventSink {
    override fun onEvent(eventName: String, json: JSONObject?) {
        Log.d("Tracker", "$eventName ${json ?: "{}"}")
    }
}
