// Stand-in for the payment SDK's JSON helpers under their shrunk names
// (com.android.ttcjpaysdk.base.ktextension.n_2): safe puts, merges and parses that never throw.
package com.android.ttcjpaysdk.base.ktextension

import org.json.JSONArray
import org.json.JSONObject

object n_2 {
    /** Puts [value] under [key], leaving out what org.json refuses. */
    @JvmStatic
    fun q(json: JSONObject, key: String, value: Any?) = json.putSafely(key, value)

    /** Copies every entry of [other] into [json] (its values win). */
    @JvmStatic
    fun r(json: JSONObject, other: JSONObject?) {
        other?.keys()?.forEach { key -> json.putSafely(key, other.opt(key)) }
    }

    /** The JSON object of [text]; an empty one when it is null or no JSON object. */
    @JvmStatic
    fun l(text: String?): JSONObject =
        if (text.isNullOrEmpty()) JSONObject() else runCatching { JSONObject(text) }.getOrDefault(JSONObject())

    /** [list] as a JSON array (empty for null). */
    @JvmStatic
    fun w(list: Collection<*>?): JSONArray = JSONArray().apply { list?.forEach { put(it) } }
}
