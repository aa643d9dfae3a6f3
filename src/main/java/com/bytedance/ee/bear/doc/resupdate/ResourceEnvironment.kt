/*
 * Turns a JSON event payload into a map and forwards it to the event sink.
 */
package com.bytedance.ee.bear.doc.resupdate

import eventsink.EventSink
import org.json.JSONObject

/**
 * What the documents' resource updater needs from the program: where its events are reported
 * (the program's event sink).
 */
class ResourceEnvironment(private val eventSink: EventSink) {

    fun reportEvent(event: String, params: JSONObject?) {
        // A LinkedHashMap keeps the JSON key order; a null params sends an empty map.
        val map = LinkedHashMap<String, Any?>()
        params?.keys()?.forEach { key -> map[key] = params.opt(key) }
        eventSink.sendEvent(event, map)
    }
}
