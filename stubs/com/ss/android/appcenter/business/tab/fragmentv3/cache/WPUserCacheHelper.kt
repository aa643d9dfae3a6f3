// Stand-in for the workplace app center SDK's per-user key-value cache, kept in the app's shared
// preferences.
package com.ss.android.appcenter.business.tab.fragmentv3.cache

import android.content.Context
import com.ss.android.lark.LarkApplication

object WPUserCacheHelper {
    private val prefs
        get() = LarkApplication.instance.getSharedPreferences("wp_user_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
