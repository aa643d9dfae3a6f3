/*
 * Both methods go straight to one private preferences file.
 */
package com.ss.android.lark.main.widget.util

import android.content.Context
import android.content.SharedPreferences
import app.runtime2.AppContextHolder

/** The home-screen widgets' key-value store, kept in the app's shared preferences. */
object WidgetKvStore {
    private val prefs: SharedPreferences
        get() = AppContextHolder.application.getSharedPreferences("lark_widget_kv", Context.MODE_PRIVATE)

    fun getStringWithDefault(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) {
        // apply writes to disk asynchronously, while a read right after already sees the new value
        // from memory.
        prefs.edit().putString(key, value).apply()
    }
}
