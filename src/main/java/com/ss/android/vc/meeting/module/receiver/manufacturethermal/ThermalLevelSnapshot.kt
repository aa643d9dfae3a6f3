package com.ss.android.vc.meeting.module.receiver.manufacturethermal

/** One CPU core as the thermal report reads it: its index and current and maximum frequency (kHz). */
data class ThermalLevelSnapshot(val core: Int, val currentFreqKHz: Long, val maxFreqKHz: Long) {
    /** The core in the report's text form, e.g. "0:1800000/2400000". */
    fun describe(): String = "$core:$currentFreqKHz/$maxFreqKHz"
}
