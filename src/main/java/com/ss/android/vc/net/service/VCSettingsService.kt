package com.ss.android.vc.net.service

/** The meeting's settings as JSON text, as the settings service delivered them. */
object VCSettingsService {
    /** The settings under [key] as JSON text, or null when none were delivered. */
    @JvmStatic
    fun getSettings(key: String): String? =
        VCFeatureSettingsService.getSettings(key, useCache = false)?.toString()
}
