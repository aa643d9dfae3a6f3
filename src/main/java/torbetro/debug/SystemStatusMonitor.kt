/*
 * Keeps one process-wide copy of the latest app foreground state and the latest memory, CPU and
 * battery readings, and renders them as a multi-line text report. Callers push values through the
 * set and update methods. Each method overwrites only its own group of fields and stamps
 * updatedAtMs with the wall-clock time, and describe prints whatever is current. Fields are
 * volatile, so a reader on another thread sees each latest write, but one report can mix groups
 * written at different moments.
 */
package torbetro.debug

import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import java.util.Locale

/**
 * Holds the latest system status values and formats them as text.
 */
object SystemStatusMonitor {

    @Volatile
    private var appForeground: Boolean? = null

    /**
     * The nullable readings start as null and keep that value until their update method runs, so a
     * report prints "null" for any group that was never reported.
     */
    @Volatile
    private var memoryJavaUsedMB: Int? = null

    @Volatile
    private var memoryJavaMaxMB: Int? = null

    @Volatile
    private var memoryJavaUsedPercent: Float? = null

    @Volatile
    private var memoryNativeAllocatedMB: Int? = null

    @Volatile
    private var cpuAppPercent: Float? = null

    @Volatile
    private var cpuCores: Int? = null

    /**
     * Level fields start at NONE rather than null, so describe can always print their enum name.
     */
    @Volatile
    private var cpuLevel: CapacityResizeLevel = CapacityResizeLevel.NONE

    @Volatile
    private var batteryPercent: Int? = null

    @Volatile
    private var batteryLevel: CapacityResizeLevel = CapacityResizeLevel.NONE

    @Volatile
    private var batteryTemperatureCelsius: Float? = null

    @Volatile
    private var batteryTemperatureLevel: CapacityResizeLevel = CapacityResizeLevel.NONE

    /**
     * Time of the most recent write to any group, in epoch milliseconds. A value of 0 means
     * nothing has been reported yet.
     */
    @Volatile
    private var updatedAtMs: Long = 0L

    fun setAppForeground(isForeground: Boolean) {
        appForeground = isForeground
        updatedAtMs = System.currentTimeMillis()
    }

    fun updateMemory(
        javaUsedMB: Int?,
        javaMaxMB: Int?,
        javaUsedPercent: Float?,
        nativeAllocatedMB: Int?,
    ) {
        // Every argument is nullable and is stored as given, so passing null clears a value that
        // was reported before.
        memoryJavaUsedMB = javaUsedMB
        memoryJavaMaxMB = javaMaxMB
        memoryJavaUsedPercent = javaUsedPercent
        memoryNativeAllocatedMB = nativeAllocatedMB
        updatedAtMs = System.currentTimeMillis()
    }

    fun updateCpu(appPercent: Float, cores: Int, level: CapacityResizeLevel) {
        cpuAppPercent = appPercent
        cpuCores = cores
        cpuLevel = level
        updatedAtMs = System.currentTimeMillis()
    }

    fun updateBattery(percent: Int, level: CapacityResizeLevel) {
        batteryPercent = percent
        batteryLevel = level
        updatedAtMs = System.currentTimeMillis()
    }

    fun updateBatteryTemperature(celsius: Float, level: CapacityResizeLevel) {
        batteryTemperatureCelsius = celsius
        batteryTemperatureLevel = level
        updatedAtMs = System.currentTimeMillis()
    }

    fun describe(): String {
        // Writes a SystemStatus header and then one "name=value" line per field, each indented by
        // two spaces. Null Int and Boolean values come out as the text null.
        return buildString {
            append("SystemStatus\n")
            append("  updatedAtMs=").append(updatedAtMs).append('\n')
            append("  appForeground=").append(appForeground).append('\n')
            append("  memoryJavaUsedMB=").append(memoryJavaUsedMB).append('\n')
            append("  memoryJavaMaxMB=").append(memoryJavaMaxMB).append('\n')
            append("  memoryJavaUsedPercent=").append(formatPercent(memoryJavaUsedPercent)).append('\n')
            append("  memoryNativeAllocatedMB=").append(memoryNativeAllocatedMB).append('\n')
            append("  cpuAppPercent=").append(formatPercent(cpuAppPercent)).append('\n')
            append("  cpuCores=").append(cpuCores).append('\n')
            append("  cpuLevel=").append(cpuLevel.name).append('\n')
            append("  batteryPercent=").append(batteryPercent).append('\n')
            append("  batteryLevel=").append(batteryLevel.name).append('\n')
            append("  batteryTemperatureCelsius=").append(formatDecimal(batteryTemperatureCelsius)).append('\n')
            append("  batteryTemperatureLevel=").append(batteryTemperatureLevel.name).append('\n')
        }
    }

    private fun formatPercent(value: Float?): String {
        // Locale.US keeps the decimal separator a dot whatever the device locale. The value gets
        // one decimal place and a percent sign, so 42.37 becomes "42.4%", and null becomes "null".
        return if (value == null) "null" else String.format(Locale.US, "%.1f%%", value)
    }

    private fun formatDecimal(value: Float?): String {
        // Uses the same rounding without the percent sign, so 36.74 becomes "36.7".
        return if (value == null) "null" else String.format(Locale.US, "%.1f", value)
    }
}
