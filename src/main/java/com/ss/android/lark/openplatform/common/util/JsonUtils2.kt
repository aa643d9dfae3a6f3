package com.ss.android.lark.openplatform.common.util

import org.json.JSONException
import org.json.JSONObject

/**
 * JSON and URL helpers of the open platform.
 */
object JsonUtils2 {
    /** The object under key in the JSON text; empty when the text is no JSON or holds none. */
    @JvmStatic
    fun getJsonObject(content: String?, key: String): JSONObject {
        if (content.isNullOrEmpty()) return JSONObject()
        return try {
            JSONObject(content).optJSONObject(key) ?: JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /** The URL is an http or https one. */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        if (url == null) return false
        val lower = url.trim().lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }
}
