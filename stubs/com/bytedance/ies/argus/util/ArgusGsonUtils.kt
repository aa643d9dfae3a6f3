// Stand-in for the web content policy SDK's JSON helper (com.bytedance.ies.argus.util): reads a
// model out of a JSON object with gson, null when it doesn't fit.
package com.bytedance.ies.argus.util

import com.google.gson.Gson
import org.json.JSONObject

object ArgusGsonUtils {
    private val gson = Gson()

    fun <T> safelyFromJsonObject(json: JSONObject, clazz: Class<T>): T? = try {
        gson.fromJson(json.toString(), clazz)
    } catch (e: Exception) {
        null
    }
}
