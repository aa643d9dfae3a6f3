// Stand-in for the payment SDK's Kotlin extensions (com.android.ttcjpaysdk.base.ktextension):
// puts a value into a JSONObject, ignoring the JSONException that org.json throws for it.
package com.android.ttcjpaysdk.base.ktextension

import org.json.JSONException
import org.json.JSONObject

fun JSONObject.putSafely(key: String, value: Any?) {
    try {
        put(key, value)
    } catch (e: JSONException) {
        // org.json refuses NaN and infinite numbers; the entry is left out.
    }
}

/** The same safe put under the shrunk name the wallet's trackers call. */
fun JSONObject.q(key: String, value: Any?) = putSafely(key, value)

/** Copies every entry of [other] into this object (its values win), leaving out what org.json refuses. */
fun JSONObject.putAllSafely(other: JSONObject?) = n_2.r(this, other)

/** The JSON object of [text]; an empty one when it is null or no JSON object. */
fun parseJsonObject(text: String?): JSONObject = n_2.l(text)

/** The JSON array of [list]'s items, in order; an empty array for a null list. */
fun listToJsonArray(list: List<*>?): org.json.JSONArray = org.json.JSONArray().apply { list?.forEach { put(it) } }
