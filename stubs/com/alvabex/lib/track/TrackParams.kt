// Stand-in for the tracking library's event params (com.alvabex.lib.track): an ordered map of
// values that merges other params or JSON in (later values win) and becomes the event's JSON.
package com.alvabex.lib.track

import org.json.JSONObject

class TrackParams {
    private val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): TrackParams {
        values[key] = value
        return this
    }

    fun get(key: String): Any? = values[key]

    fun merge(other: TrackParams?): TrackParams {
        if (other != null && other !== this) values.putAll(other.values)
        return this
    }

    fun merge(json: JSONObject?): TrackParams {
        json?.keys()?.forEach { key -> values[key] = json.opt(key) }
        return this
    }

    /** Copies from [other] only the keys that [keyMap] names. */
    fun mergeWithKeyMap(other: TrackParams?, keyMap: Map<String, String>?): TrackParams {
        if (other == null || keyMap == null) return this
        for (key in keyMap.keys) {
            if (other.values.containsKey(key)) values[key] = other.values[key]
        }
        return this
    }

    fun makeJSONObject(): JSONObject {
        val json = JSONObject()
        values.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        return json
    }

    override fun toString(): String = makeJSONObject().toString()
}
