// Stand-in for the maker's live settings SDK helpers (com.bytedance.android.live.core.setting.v2.helper):
// the settings switches, the settings' gson and the value converter between stored types.
package com.bytedance.android.live.core.setting.v2.helper

import com.google.gson.Gson
import java.lang.reflect.Type

/** The settings SDK's switches; both are off until the program turns them on. */
object SettingRaldeLio {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @Volatile
    @JvmStatic
    var remoteEnabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isRemoteEnabled(): Boolean = remoteEnabled
}

/** The settings' gson. */
object SettingGsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    /** [json] read as [type]; null when it is not valid JSON of that type. */
    @JvmStatic
    fun parse(json: String?, type: Type): Any? = runCatching { gson.fromJson<Any>(json, type) }.getOrNull()
}

/** Converts a stored value to the type it is read as; [defaultValue] when it can't be converted. */
object SettingValueConverter {
    @JvmStatic
    fun toBoolean(value: Any?, defaultValue: Boolean): Boolean = when (value) {
        is Boolean -> value
        is Number -> value.toLong() != 0L
        is String -> when (value.trim().lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> defaultValue
        }
        else -> defaultValue
    }

    @JvmStatic
    fun toInt(value: Any?, defaultValue: Int): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: defaultValue
        else -> defaultValue
    }

    @JvmStatic
    fun toFloat(value: String?, defaultValue: Float): Float = value?.trim()?.toFloatOrNull() ?: defaultValue

    @JvmStatic
    fun toDouble(value: String?, defaultValue: Double): Double = value?.trim()?.toDoubleOrNull() ?: defaultValue
}
