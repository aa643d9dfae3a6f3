/*
 * update swaps the whole object through a volatile field rather than merging keys, so a key
 * missing from the new object reads as the default.
 */
package app.welrefen

import org.json.JSONArray
import org.json.JSONObject

/**
 * The program's settings as last handed to [update] (a JSON object of keys to values); a key that
 * is absent or of another type reads as the caller's default.
 */
object WelreFenClient {
    @Volatile
    private var settings = JSONObject()

    @JvmStatic
    fun update(values: JSONObject) {
        settings = values
    }

    @JvmStatic
    fun getArrayCompat(key: String, default: JSONArray): JSONArray = settings.optJSONArray(key) ?: default

    @JvmStatic
    fun getBoolCompat(key: String, default: Boolean): Boolean =
        (settings.opt(key) as? Boolean) ?: default
}
