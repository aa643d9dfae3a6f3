/*
 * Turns a JSON string, or any other object, into the requested type through one shared Gson.
 */
package app.util.json

import com.google.gson.Gson

/** Reads JSON, or a map read from JSON, into typed objects. */
object JsonParser2 {
    private val gson = Gson()

    /** [json] (a JSON string, or a map of fields) as [type]; null for null. */
    @JvmStatic
    fun <T> parseJson(json: Any?, type: Class<T>): T? = when (json) {
        // Objects other than strings first become a JSON tree, so a map's keys must match the
        // type's serialized field names to fill its fields.
        null -> null
        is String -> gson.fromJson(json, type)
        else -> gson.fromJson(gson.toJsonTree(json), type)
    }
}
