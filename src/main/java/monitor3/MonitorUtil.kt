/*
 * Writes monitor events to the Android info log rather than sending them anywhere, each as the
 * event name followed by its data as JSON.
 */
package monitor3

import android.util.Log
import org.json.JSONObject

/**
 * Monitor events of the program: each event is written to the log under [TAG] with its
 * parameters as JSON.
 */
object MonitorUtil {

    const val TAG = "MonitorUtil"

    @JvmStatic
    fun reportEvent(eventName: String, params: Map<String, Any?>) {
        Log.i(TAG, "$eventName ${JSONObject(params)}")
    }

    @JvmStatic
    fun reportStatusEvent(
        eventName: String,
        params: Map<String?, Any?>?,
        extra: Map<String?, Any?>?,
        metrics: Map<String?, Any?>?,
        status: Int
    ) {
        val event = JSONObject()
        event.put("status", status)
        // A null map is left out rather than written as an empty object, while status is always
        // present.
        params?.let { event.put("params", JSONObject(it)) }
        extra?.let { event.put("extra", JSONObject(it)) }
        metrics?.let { event.put("metrics", JSONObject(it)) }
        Log.i(TAG, "$eventName $event")
    }
}
