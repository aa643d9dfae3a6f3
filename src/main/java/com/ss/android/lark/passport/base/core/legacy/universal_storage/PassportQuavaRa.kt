/*
 * Wraps one private SharedPreferences file as a process-wide singleton. Any key object is reduced
 * to a string name, and a value is stored either as a plain string or as a list serialized to a
 * JSON array. The reader and writer of a key must agree on the form: d parses what f wrote, and
 * get reads what putString wrote.
 */
package com.ss.android.lark.passport.base.core.legacy.universal_storage

import android.content.Context
import android.content.SharedPreferences
import app.routing2.IsolateKeyFactory
import com.ss.android.lark.utils.LarkContext
import org.json.JSONArray

/**
 * The passport's key-value store kept across sign-ins (a SharedPreferences file). A key is an
 * [IsolateKeyFactory] (stored under its key) or any value stored under its text.
 */
class PassportQuavaRa private constructor() {
    /**
     * Lazy, so the application is only looked up on the first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        LarkContext.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Two keys share one entry when their names match, e.g. an IsolateKeyFactory whose key is "x"
     * and the plain string "x".
     */
    private fun name(key: Any): String = if (key is IsolateKeyFactory<*>) key.key.toString() else key.toString()

    fun get(key: Any): String? = prefs.getString(name(key), null)

    fun getString(key: Any): String? = get(key)

    fun putString(key: Any, value: String?) {
        // apply() writes to disk in the background, but get sees the new value at once.
        prefs.edit().putString(name(key), value).apply()
    }

    /** The list stored under key, or default when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> d(key: Any, default: List<T>): List<T> {
        val text = prefs.getString(name(key), null) ?: return default
        val array = try {
            JSONArray(text)
        } catch (e: org.json.JSONException) {
            // Unparseable text is treated as if nothing were stored.
            return default
        }
        // Elements come back as org.json types and are cast to T unchecked, so a type mismatch
        // only fails where an element is used.
        return List(array.length()) { array.get(it) as T }
    }

    /** Stores the list under key. */
    fun f(key: Any, list: List<*>) {
        prefs.edit().putString(name(key), JSONArray(list).toString()).apply()
    }

    companion object {
        private const val FILE_NAME = "passport_universal_storage"
        /**
         * One instance backs both getInstance and o.
         */
        private val shared by lazy { PassportQuavaRa() }

        @JvmStatic
        fun getInstance(): PassportQuavaRa = shared

        @JvmStatic
        fun o(): PassportQuavaRa = shared
    }
}
