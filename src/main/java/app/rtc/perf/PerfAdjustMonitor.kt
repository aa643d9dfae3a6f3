/*
 * Stores the latest level and maxLevel pair reported by the engine callback and answers whether
 * degradation has reached its end.
 */
package app.rtc.perf

/**
 * Follows the RTC engine's performance adjustment of the videos a meeting receives: when the device
 * is under load the engine lowers their resolution step by step, down to its last level.
 */
class PerfAdjustMonitor {
    @Volatile
    private var level = 0

    @Volatile
    private var maxLevel = 0

    /** The engine lowered (or restored) the received videos to [level] of [maxLevel] steps. */
    fun onAdjustLevelChanged(level: Int, maxLevel: Int) {
        this.level = level
        this.maxLevel = maxLevel
    }

    /** True once the received videos are lowered to the last level. */
    val isFullyDegraded: Boolean
        get() = maxLevel > 0 && level >= maxLevel
}
