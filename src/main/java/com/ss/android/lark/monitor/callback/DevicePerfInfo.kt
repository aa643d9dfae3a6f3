/*
 * A snapshot of heap, CPU, temperature and downgrade level that DevicePerfManager builds and
 * passes to its listeners.
 */
package com.ss.android.lark.monitor.callback

/**
 * One reading of the device's performance: Java heap in use and its limit (MB), the CPU usage of
 * the last ten seconds (percent, -1 when unknown), the temperature (-1 when unknown) and the
 * downgrade level worked out from them (0 none, higher for a more loaded device).
 */
class DevicePerfInfo(
    val usedJavaHeapMB: Int,
    val totalJavaMemoryMB: Int,
    val last10SecondsCpuUsage: Int,
    val curTemperature: Float,
    val downgradeLevel: Int,
) {
    /** A device whose Java heap limit is small, or that is heavily loaded now. */
    fun isLowDevice(): Boolean = totalJavaMemoryMB in 1 until LOW_HEAP_MB || downgradeLevel >= 2

    companion object {
        /**
         * Limits from 1 to 255 MB count as low, but 0 does not: a 192 MB limit is low, while 512
         * MB at level 1 is not.
         */
        const val LOW_HEAP_MB = 256
    }
}
