// The workplace app center's per-user key-value cache, kept in the app's shared
// preferences.
package com.ss.android.appcenter.business.tab.fragmentv3.cache

import android.content.Context
import com.ss.android.lark.LarkApplication

/**
 * Reads and writes booleans in one private preferences file; get is a typed front on the same
 * booleans.
 */
object WPUserCacheHelper {
    private val prefs
        get() = LarkApplication.instance.getSharedPreferences("wp_user_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /** The value under [key] as [type] (only booleans are kept: false when none is set). */
    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T {
        // Any other class fails here with IllegalArgumentException, before the unchecked cast
        // could go wrong later.
        require(type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType) { "not kept: $type" }
        @Suppress("UNCHECKED_CAST")
        return prefs.getBoolean(key, false) as T
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        // apply returns at once; the value is readable in memory right away and written to disk
        // later.
        prefs.edit().putBoolean(key, value).apply()
    }
}
