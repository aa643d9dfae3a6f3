/*
 * Per-trace thermal snapshot; times default to -1 and statuses to null until set.
 */
package videofps

data class FlowAVVideoFpsTraceData(
    val initialThermalStatus: Int? = null,
    var maxThermalStatus: Int? = null,
    val enterTime: Long = -1L,
    var maxThermalStatusTime: Long = -1L,
    var exitThermalStatus: Int? = null,
)
