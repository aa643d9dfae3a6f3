/*
 * Reads each setting from a private preferences file kept for each user id. Every getter reads the
 * preferences when it is called, so a value written elsewhere under these public keys is seen at
 * the next read.
 */
package com.ss.android.vc.usercomponent

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.ss.android.vc.dependency.AppContextProvider

/**
 * The foreground user's pad settings, kept in the user's preferences: the separate-window
 * switch with its disable flag and minimum SDK, and the forced phone or pad mode.
 */
class PadSettings(userId: String) {
    /**
     * Two users never share a file: user id "42" reads vc_pad_settings_42.
     */
    private val prefs: SharedPreferences =
        AppContextProvider.getAppContext().getSharedPreferences("vc_pad_settings_$userId", Context.MODE_PRIVATE)

    /**
     * Defaults when nothing is stored: flag 1, not disabled, minimum SDK N (API 24), and neither
     * mode forced.
     */
    fun getNewWindowFlag(): Int = prefs.getInt(KEY_NEW_WINDOW_FLAG, 1)

    fun isNewWindowDisabled(): Boolean = prefs.getBoolean(KEY_NEW_WINDOW_DISABLED, false)

    fun getMinSdkVersion(): Int = prefs.getInt(KEY_MIN_SDK, Build.VERSION_CODES.N)

    fun isPhoneModeForced(): Boolean = prefs.getBoolean(KEY_PHONE_MODE_FORCED, false)

    fun isPadModeEnabled(): Boolean = prefs.getBoolean(KEY_PAD_MODE_ENABLED, false)

    companion object {
        const val KEY_NEW_WINDOW_FLAG = "new_window_flag"
        const val KEY_NEW_WINDOW_DISABLED = "new_window_disabled"
        const val KEY_MIN_SDK = "new_window_min_sdk"
        const val KEY_PHONE_MODE_FORCED = "phone_mode_forced"
        const val KEY_PAD_MODE_ENABLED = "pad_mode_enabled"
    }
}
