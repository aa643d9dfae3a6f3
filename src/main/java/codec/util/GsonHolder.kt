package codec.util

import com.google.gson.Gson

/** The one Gson that the web authentication data is written with. */
object GsonHolder {
    val gson: Gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)
}
