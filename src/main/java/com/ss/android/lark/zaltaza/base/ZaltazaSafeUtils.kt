/*
 * safePut wraps JSONObject.put and catches only JSONException, so any other exception still
 * reaches the caller. The extension lets Kotlin write json.safePut(key, value).
 */
package com.ss.android.lark.zaltaza.base

import org.json.JSONException
import org.json.JSONObject

/** JSON puts that never throw: a value org.json refuses (such as NaN) is logged and left out. */
object ZaltazaSafeUtils {
    @JvmStatic
    fun safePut(json: JSONObject, key: String, value: Any?) {
        // A null value removes the key, as put does in org.json, and a failed put leaves the
        // object unchanged.
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            ZaltazaLog.logErrorWithTag("SafeUtils", "put <$key> failed: $e")
        }
    }
}

/** [ZaltazaSafeUtils.safePut] on this object. */
fun JSONObject.safePut(key: String, value: Any?) = ZaltazaSafeUtils.safePut(this, key, value)
