/*
 * Reads the stored settings JSON from private preferences on each call and parses it with a new
 * Gson.
 */
package app.compliance3

import android.content.Context
import com.google.gson.Gson
import com.ss.android.lark.LarkApplication

/** Preferences that hold the settings as JSON under [LSC_SETTING_KEY]. */
const val LSC_SETTING_PREFS = "lsc_setting"
const val LSC_SETTING_KEY = "config"

/**
 * The security and compliance settings as they stand now; defaults where none are kept.
 */
fun getLscSettingConfig(): LscSettingConfig {
    val json = LarkApplication.instance
        .getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE)
        .getString(LSC_SETTING_KEY, null)
    // A missing string, or JSON that parses to null, gives a default config; malformed JSON makes
    // fromJson throw to the caller.
    return json?.let { Gson().fromJson(it, LscSettingConfig::class.java) } ?: LscSettingConfig()
}
