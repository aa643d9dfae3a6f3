/*
 * Picks the typed getter or putter by the runtime type of the default or the value, and throws
 * IllegalArgumentException for any other type.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.lark.LarkApplication

/**
 * The shared preferences file [name] of the running Application, read and written by value type
 * (Boolean, Int, Long, Float, String, Set<String>). The Application is looked up on each call.
 */
class ScopedSharedPreferences(private val name: String) {

    private val prefs: SharedPreferences
        get() = LarkApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T {
        val p = prefs
        // An absent key returns the default as is, so a default of an unsupported type, null
        // included, only throws once the key exists.
        if (!p.contains(key)) return defaultValue
        // The stored type must match the default's: reading a key saved as Long with an Int
        // default throws ClassCastException. A string set comes back as a mutable copy, because
        // the set the platform returns must not be changed.
        return when (defaultValue) {
            is Boolean -> p.getBoolean(key, defaultValue)
            is Int -> p.getInt(key, defaultValue)
            is Long -> p.getLong(key, defaultValue)
            is Float -> p.getFloat(key, defaultValue)
            is String -> p.getString(key, defaultValue)
            is Set<*> -> p.getStringSet(key, defaultValue as Set<String>)?.toMutableSet()
            else -> throw IllegalArgumentException("unsupported type for $key")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> putValue(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, HashSet(value as Set<String>))
            else -> throw IllegalArgumentException("unsupported type for $key")
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }
}
