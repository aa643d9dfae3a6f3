package json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject

/**
 * The payment module's JSON helpers: an object to its JSON (as an org.json object or as text) and
 * back, with gson's field names.
 */
object JsonUtils2 {
    private val gson = Gson()

    /** The object as a JSON object; an empty one when it is null or not a JSON object. */
    @JvmStatic
    fun toJson(value: Any?): JSONObject {
        if (value == null) return JSONObject()
        return try {
            JSONObject(gson.toJson(value))
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /** The object as JSON text; "" when it is null. */
    @JvmStatic
    fun toJsonString(value: Any?): String = if (value == null) "" else gson.toJson(value)

    /** The JSON text read into clazz; null when the text is null, empty or unreadable. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
