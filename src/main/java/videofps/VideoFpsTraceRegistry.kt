/*
 * Keeps in-flight video fps traces keyed by id: startTrace records the current thermal status as
 * both initial and maximum, and takeTrace removes the trace and stamps the exit status on it. All
 * map access goes through one lock, and both calls skip the map when either the switch or the
 * settings flag is off.
 */
package videofps

import com.valreria.im.internal.audio.video.fps.VideoFpsDowngradeLevel
import com.valreria.im.internal.network.stragery.StrategyTimeUtils
import audio.settings.FentaNexSettings

object VideoFpsTraceRegistry {
    private val lock = Any()
    private var currentThermalStatus: Int? = null
    private var downgradeLevel: VideoFpsDowngradeLevel = VideoFpsDowngradeLevel.NONE
    private val traces = mutableMapOf<String, FlowAVVideoFpsTraceData>()

    private fun isEnabled() = VideoFpsSwitch.isEnabled && FentaNexSettings.isVideoFpsTraceEnabled()

    fun startTrace(traceId: String) {
        if (!isEnabled()) return
        synchronized(lock) {
            // Starting the same id twice replaces the earlier trace.
            traces[traceId] = FlowAVVideoFpsTraceData(
                initialThermalStatus = currentThermalStatus,
                maxThermalStatus = currentThermalStatus,
                enterTime = StrategyTimeUtils.getConfigTimeout(),
            )
        }
    }

    fun takeTrace(traceId: String): FlowAVVideoFpsTraceData? {
        if (!isEnabled()) return null
        synchronized(lock) {
            return traces.remove(traceId)?.also {
                it.exitThermalStatus = currentThermalStatus
            }
        }
    }
}
