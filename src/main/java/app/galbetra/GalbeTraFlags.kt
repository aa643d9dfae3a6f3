/*
 * Each property asks AppSettings again on every read; nothing is cached here.
 */
package app.galbetra

import com.bytedance.ee.bear.appsetting.AppSettings

/**
 * The privacy supervisor's switches, from the app's settings: monitoring (the token checks) is on
 * and the report of each checked call is sent unless the settings say otherwise.
 */
object GalbeTraFlags {
    const val KEY_MONITOR_ENABLED = "galbetra.monitor_enabled"
    const val KEY_REPORT_DISABLED = "galbetra.report_disabled"

    /**
     * The two defaults differ: a missing monitor key reads as on, and a missing report key reads
     * as not disabled, so reports go out.
     */
    val isMonitorEnabled: Boolean
        get() = AppSettings.instance.getBoolean(KEY_MONITOR_ENABLED, true)

    val isReportDisabled: Boolean
        get() = AppSettings.instance.getBoolean(KEY_REPORT_DISABLED, false)
}
