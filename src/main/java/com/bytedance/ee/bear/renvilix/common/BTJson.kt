/*
 * Wraps one Gson instance shared by all BTJson objects, turning null, empty or malformed input
 * into a null result instead of an exception.
 */
package com.bytedance.ee.bear.renvilix.common

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** The tables' JSON reader: null for text that is not the JSON of the class. */
class BTJson {
    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        null
    }

    fun toJson(value: Any?): String = gson.toJson(value)

    private companion object {
        val gson = Gson()
    }
}
