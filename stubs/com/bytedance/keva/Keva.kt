// Stand-in for the maker's key-value store SDK (no registry serves it): each repo is a
// SharedPreferences file of the application.
package com.bytedance.keva

import android.content.Context
import android.content.SharedPreferences
import com.ss.android.lark.LarkApplication

class Keva private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    @JvmName("getStringNonNull")
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun storeString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getRepo(name: String, mode: Int): Keva =
            Keva(LarkApplication.instance.getSharedPreferences("keva_$name", Context.MODE_PRIVATE))

        /** The application's default repo. */
        @JvmStatic
        fun getRepo(context: Context, mode: Int): Keva =
            Keva(context.getSharedPreferences("keva_default", Context.MODE_PRIVATE))
    }
}
