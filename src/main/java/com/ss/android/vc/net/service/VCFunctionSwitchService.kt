/*
 * Each getter reads one boolean from the settings under SETTINGS_KEY at call time, bypassing the
 * snapshot. A newly delivered settings object therefore takes effect on the next read.
 */
package com.ss.android.vc.net.service

/**
 * On/off switches of meeting behaviours, read from the feature settings under
 * [SETTINGS_KEY]; a switch that is not set is off.
 */
object VCFunctionSwitchService {
    const val SETTINGS_KEY = "vc_function_switch"

    /**
     * Missing settings, a missing name, or a value optBoolean cannot read as a boolean all give
     * false.
     */
    private fun isOn(name: String): Boolean =
        VCFeatureSettingsService.getSettings(SETTINGS_KEY, useCache = false)?.optBoolean(name, false) ?: false

    /** Dismiss the reaction panel when showing it throws. */
    @JvmStatic
    fun getDismissWhenShowException(): Boolean = isOn("dismiss_when_show_exception")

    /** Skip the ringtone of a ringing push while the phone rings in normal mode. */
    @JvmStatic
    fun getSkipPlayRingingPush(): Boolean = isOn("skip_play_ringing_push")

    /** Don't start the ringtone again while it is playing. */
    @JvmStatic
    fun getOptimizePlayRinging(): Boolean = isOn("optimize_play_ringing")

    /** Ring with the default ring file rather than the user's. */
    @JvmStatic
    fun getUseDefaultRingFile(): Boolean = isOn("use_default_ring_file")

    /** Recover the ring player after an error. */
    @JvmStatic
    fun getFixRingPlayerError(): Boolean = isOn("fix_ring_player_error")
}
