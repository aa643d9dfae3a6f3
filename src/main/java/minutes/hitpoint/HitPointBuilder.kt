/*
 * Chains puts into one JSON object, turning null strings and values into empty strings. build
 * returns a separate copy parsed from the object's text, so later puts do not change it.
 */
package minutes.hitpoint

import org.json.JSONObject

/** Builds the params of a minutes event. */
class HitPointBuilder private constructor() {
    private val params = JSONObject()

    fun putString(key: String, value: String?): HitPointBuilder = apply { params.put(key, value ?: "") }

    fun putLong(key: String, value: Long): HitPointBuilder = apply { params.put(key, value) }

    fun addParam(key: String, value: Any?): HitPointBuilder = apply { params.put(key, value ?: "") }

    fun putParam(key: String, value: Any?): HitPointBuilder = addParam(key, value)

    fun build(): JSONObject = JSONObject(params.toString())

    companion object {
        @JvmStatic
        fun create(): HitPointBuilder = HitPointBuilder()
    }
}
