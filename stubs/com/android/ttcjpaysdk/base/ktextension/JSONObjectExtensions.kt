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
