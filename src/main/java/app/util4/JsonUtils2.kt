package app.util4

import com.google.gson.Gson

/** A data object as the JSON text that a page receives. */
object JsonUtils2 {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = if (value == null) "" else gson.toJson(value)
}
