/*
 * Computes a reduced capacity from the last known level of each device signal and the app's
 * foreground state, both kept between calls. Each calculate call first records its event, then
 * takes the smallest ratio among the four signal levels and the background setting, and scales the
 * initial capacity by it. Because state persists across calls, the result depends on the order of
 * earlier events as well as the current one.
 */
package torbetro.capacity

import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import java.util.EnumMap
import kotlin.math.min

class CapacityPolicy(private val config: TorbeTroConfig) : CapacityCalculator {

    /**
     * Holds the latest level per signal; every entry starts at NONE, so a signal never reported
     * applies no reduction.
     */
    private val levelMap = EnumMap<CapacityResizeSignalType, CapacityResizeLevel>(
        CapacityResizeSignalType::class.java
    ).apply {
        put(CapacityResizeSignalType.MEMORY, CapacityResizeLevel.NONE)
        put(CapacityResizeSignalType.CPU, CapacityResizeLevel.NONE)
        put(CapacityResizeSignalType.BATTERY_LEVEL, CapacityResizeLevel.NONE)
        put(CapacityResizeSignalType.BATTERY_TEMPERATURE, CapacityResizeLevel.NONE)
    }

    private var foreground = true

    /**
     * A null level is treated as NONE, giving a ratio of 1.0.
     */
    private fun resolveRatio(level: CapacityResizeLevel?): Double {
        val ratio = when (level ?: CapacityResizeLevel.NONE) {
            CapacityResizeLevel.NONE -> 1.0
            CapacityResizeLevel.MINOR -> config.downgradeMinorRatio
            CapacityResizeLevel.MAJOR -> config.downgradeMajorRatio
            CapacityResizeLevel.CRITICAL -> config.downgradeCriticalRatio
        }
        // Clamps config ratios to the range 0 to 1, so a configured value can neither raise
        // capacity above the base nor make it negative.
        return ratio.coerceIn(0.0, 1.0)
    }

    override fun calculate(initialCapacity: Int, event: CapacityResizeEvent): Int {
        // Zero or negative input is raised to 1, so the result is at least 1 unless the final
        // ratio is 0.
        val base = initialCapacity.coerceAtLeast(1)
        when (event.signalType) {
            CapacityResizeSignalType.MEMORY,
            CapacityResizeSignalType.CPU,
            CapacityResizeSignalType.BATTERY_LEVEL,
            CapacityResizeSignalType.BATTERY_TEMPERATURE -> {
                // Overwrites the stored level, so only the most recent report for each signal
                // counts.
                levelMap[event.signalType] = event.level
            }
            CapacityResizeSignalType.APP_BACKGROUND -> {
                foreground = false
            }
            CapacityResizeSignalType.APP_FOREGROUND -> {
                foreground = true
            }
        }
        val memorySignal = levelMap[CapacityResizeSignalType.MEMORY]
        val cpuSignal = levelMap[CapacityResizeSignalType.CPU]
        val batteryLevelSignal = levelMap[CapacityResizeSignalType.BATTERY_LEVEL]
        val batteryTemperatureSignal = levelMap[CapacityResizeSignalType.BATTERY_TEMPERATURE]

        val ratios = listOf(
            resolveRatio(memorySignal),
            resolveRatio(cpuSignal),
            resolveRatio(batteryLevelSignal),
            resolveRatio(batteryTemperatureSignal)
        )

        // The most severe signal wins: ratios of 1.0, 0.5, 0.8 and 1.0 give 0.5.
        val baseRatio = ratios.minOrNull()?.coerceIn(0.0, 1.0) ?: 1.0
        val backgroundRatio = if (foreground) 1.0 else config.downgradeBackgroundRatio.coerceIn(0.0, 1.0)

        val finalRatio = min(baseRatio, backgroundRatio).coerceIn(0.0, 1.0)
        // toInt truncates, so 10 * 0.25 = 2.5 becomes 2.
        val calculated = (base * finalRatio).toInt()
        // Keeps at least 1 unless the ratio is exactly 0; for example, 3 * 0.2 = 0.6 truncates to
        // 0 and is raised to 1.
        return calculated.coerceAtLeast(if (finalRatio == 0.0) 0 else 1)
    }
}
