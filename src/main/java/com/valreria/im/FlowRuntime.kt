/*
 * Gives the flow pages one shared Proxy. Through it they read whether the app runs overseas, and
 * the server settings stored as JSON strings in SharedPreferences.
 */
package com.valreria.im

import android.content.Context
import com.ss.android.lark.LarkApplication
import com.valreria.common.apphost.AppHost
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** What the flow pages read from the running app: its environment and its settings. */
object FlowRuntime {
    private val proxy = Proxy()

    @JvmStatic
    fun getProxy(): Proxy = proxy

    class Proxy {
        /**
         * Worked out again from AppHost on every read; the value is not cached.
         */
        val appEnv: AppEnv
            get() = AppEnv(AppHost.isOversea())

        fun settingsService(): SettingsService = SettingsService
    }

    class AppEnv(val isOversea: Boolean)

    /** The settings the server delivered, kept as JSON texts in the "flow_settings" preferences. */
    object SettingsService {
        private const val PREFS_NAME = "flow_settings"

        /** The setting under [key] as a JSON object; [default] when it is absent. Malformed JSON throws. */
        fun getJsonObject(key: String, default: JsonObject): JsonObject {
            // Opens the application instance's preferences on each call; when the key is missing,
            // default comes back without any parsing.
            val text = LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, null) ?: return default
            // Valid JSON that is not an object, such as an array, also throws, here from
            // jsonObject.
            return Json.parseToJsonElement(text).jsonObject
        }
    }
}
