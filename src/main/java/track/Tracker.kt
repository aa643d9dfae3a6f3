/*
 * Dispatches events centrally. Each reported event goes first to every added listener, starting
 * with a logging sink, and then to the callback given at init. Global params are kept in insertion
 * order for callers to read.
 */
package track

import android.app.Application
import app.activity.tracking.ActivityLifecycleTracker
import org.json.JSONObject
import track.sink.EventSink
import track.sink.LoggingEventSink

object Tracker : EventCallback {

    private var sink: EventCallback? = null

    private val listeners = mutableListOf<EventSink>().apply {
        add(LoggingEventSink())
    }

    private val globalParams = LinkedHashMap<String, String>()

    @JvmStatic
    fun init(application: Application, callback: EventCallback) {
        sink = callback

        ActivityLifecycleTracker.register(application)

    }

    @JvmStatic
    fun addGlobalParams(vararg pairs: Pair<String, String>) {
        // A later pair replaces the earlier value for the same key but keeps that key's first
        // position.
        globalParams.putAll(pairs)
    }

    fun getGlobalParams(): LinkedHashMap<String, String> {
        return globalParams
    }

    @JvmStatic
    fun addListener(listener: EventSink) {
        listeners.add(listener)
    }

    override fun onEvent(eventName: String, json: JSONObject?) {
        listeners.forEach { it.onEvent(eventName, json) }
        // Listeners run before the init callback. Before init the callback is null, so only the
        // listeners see events.
        sink?.onEvent(eventName, json)
    }
}
