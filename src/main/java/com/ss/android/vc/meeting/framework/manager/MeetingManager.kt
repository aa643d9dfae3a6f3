/*
 * Reads two JSON configs from the feature settings service by key and parses each into its model
 * class with one shared Gson. Returns null when a setting is absent or malformed. A single
 * instance is created eagerly and shared through getInstance.
 */
package com.ss.android.vc.meeting.framework.manager

import app.render2.PeriodConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ss.android.vc.net.service.VCFeatureSettingsService
import thread.cpu.monitor.MonitorConfig2

/** The meeting's configs as the feature settings deliver them, read into their models. */
class MeetingManager private constructor() {
    private val gson = Gson()

    /** How long a participant who spoke keeps their place with the camera off; null when not set. */
    fun getPeriodConfig(): PeriodConfig? = read(PERIOD_CONFIG_KEY, PeriodConfig::class.java)

    /** The thread monitor's config; null when not set. */
    fun getThreadMonitorConfig(): MonitorConfig2? = read(THREAD_MONITOR_KEY, MonitorConfig2::class.java)

    private fun <T> read(key: String, type: Class<T>): T? {
        // A missing setting yields null before any parsing. Otherwise the value is turned into
        // text with toString before Gson reads it.
        val json = VCFeatureSettingsService.getSettings(key) ?: return null
        return try {
            gson.fromJson(json.toString(), type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    companion object {
        const val PERIOD_CONFIG_KEY = "vc_camera_order_period"
        const val THREAD_MONITOR_KEY = "vc_thread_monitor_config"

        /**
         * Created with the companion object, so every caller shares this one instance and its
         * Gson.
         */
        private val INSTANCE = MeetingManager()

        @JvmStatic
        fun getInstance(): MeetingManager = INSTANCE
    }
}
