package com.bytedance.ee.bear.appsetting

import android.content.Context
import com.alibaba.fastjson.JSON
import com.ss.android.lark.LarkApplication

/**
 * The app's settings and feature switches, kept in the "app_settings" preferences: a switch is a
 * boolean, a setting a JSON text read into the class asked for.
 */
class AppSettings private constructor() {

    private val prefs
        get() = LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Whether the switch is on; off when it was never set. */
    fun isEnabled(key: String): Boolean = getBoolean(key, false)

    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    /** The setting's text as it was given; null when it is absent. */
    fun getString(key: String): String? = prefs.getString(key, null)

    /** The setting read from its JSON, or [defaultValue] when it is absent or unreadable. */
    fun <T> getSetting(key: String, clazz: Class<T>, defaultValue: T): T {
        val json = prefs.getString(key, null) ?: return defaultValue
        return try {
            JSON.parseObject(json, clazz) ?: defaultValue
        } catch (e: RuntimeException) {
            defaultValue
        }
    }

    companion object {
        private const val PREFS_NAME = "app_settings"

        @JvmStatic
        val instance: AppSettings by lazy { AppSettings() }

        @JvmName("obtainInstance")
        fun getInstance(): AppSettings = instance
    }
}
