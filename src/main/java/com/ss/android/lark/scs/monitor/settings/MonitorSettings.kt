/*
 * A process-wide holder whose frequency settings start at the defaults, with enable false, until
 * update replaces them whole.
 */
package com.ss.android.lark.scs.monitor.settings

/**
 * The compliance monitor's settings, as the settings server gives them ([update]); off until then.
 */
object MonitorSettings {
    /** The frequency limit of sensitive API calls: [maxPerWindow] calls a second, [sampleRate] of the excess reported. */
    data class FrequencySettings(val enable: Boolean = false, val maxPerWindow: Int = 50, val sampleRate: Double = 0.01)

    /**
     * Volatile and swapped as one immutable data object, so a reader never mixes enable,
     * maxPerWindow and sampleRate from two updates.
     */
    @Volatile
    var frequencySettings: FrequencySettings = FrequencySettings()
        private set

    fun update(frequency: FrequencySettings) {
        frequencySettings = frequency
    }
}
