/*
 * Reads the thermal SDK settings live: every access fetches the settings again, so a change in the
 * delivered settings shows on the next read.
 */
package com.ss.android.vc.meeting.module.receiver.manufacturethermal

import com.ss.android.vc.net.service.VCFeatureSettingsService

/**
 * The maker thermal SDK's settings, as the feature settings deliver them under [KEY]: whether to
 * poll, how often, and the authority code the SDK asks for.
 */
object ThermalSettings {
    const val KEY = "vc_manufacture_thermal_config"

    val isPollingEnabled: Boolean
        get() = VCFeatureSettingsService.getSettings(KEY)?.optBoolean("polling_enabled") ?: false

    /** Seconds between polls; 0 when not set. */
    fun getIntervalInSecs(): Int = VCFeatureSettingsService.getSettings(KEY)?.optInt("interval_secs") ?: 0

    val authorityCode: String?
        get() = VCFeatureSettingsService.getSettings(KEY)?.optString("authority_code")
}
