package com.bytedance.monitor.collector

import java.io.File

/**
 * Stand-in for the monitor SDK's (shrunk) CPU collector: the total CPU time of the device, the sum
 * of the "cpu" line of /proc/stat in clock ticks.
 */
class j_2 private constructor() {
    /** All cores' time so far; 0 when /proc/stat can't be read. [cpuNum] is the core count asked for. */
    fun l(@Suppress("UNUSED_PARAMETER") cpuNum: Int): Long = try {
        File("/proc/stat").useLines { lines ->
            lines.firstOrNull { it.startsWith("cpu ") }?.substring(4)?.trim()?.split(Regex("\\s+"))
                ?.sumOf { it.toLongOrNull() ?: 0L } ?: 0L
        }
    } catch (e: Exception) {
        0L
    }

    companion object {
        private val INSTANCE = j_2()

        @JvmStatic
        fun o(): j_2 = INSTANCE
    }
}
