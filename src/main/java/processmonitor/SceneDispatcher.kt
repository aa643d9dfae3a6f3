package processmonitor

import org.json.JSONObject
import log3.BearLogger

/**
 * Fans out scene lifecycle events to the registered listeners in the order they were added. It
 * also forwards CPU-listener registration and foreground state to CpuCollectTimerService.
 */
internal class SceneDispatcher {
    /**
     * Duplicates are allowed, so a listener added twice is called twice per event.
     */
    private val listeners = ArrayList<ProcessSceneListener>(1)

    fun startWatch(listener: CpuCollectTimerService.ProcessCpuListener) {
        CpuCollectTimerService.addListener(listener)
    }

    /**
     * Returns this so that additions can be chained.
     */
    fun addListener(listener: ProcessSceneListener): SceneDispatcher {
        listeners.add(listener)
        return this
    }

    fun dispatchCancel(scene: String) {
        listeners.forEach { it.onSceneCancel(scene) }
    }

    fun dispatchFail(scene: String) {
        listeners.forEach { it.onSceneFail(scene) }
    }

    /**
     * Passes the flag to the timer service as the app's front-state change.
     */
    fun setEnabled(isEnabled: Boolean) {
        CpuCollectTimerService.onAppFrontChange(isEnabled)
    }

    fun stopWatch(listener: CpuCollectTimerService.ProcessCpuListener) {
        CpuCollectTimerService.removeListener(listener)
    }

    /**
     * Start and stop are logged before dispatch, while cancel and fail are not.
     */
    fun dispatchStart(scene: String) {
        BearLogger.i("ProcessMonitor", "ProcessMonitorScene start: $scene")
        listeners.forEach { it.onSceneStart(scene) }
    }

    fun dispatchStop(scene: String, data: JSONObject?) {
        BearLogger.i("ProcessMonitor", "ProcessMonitorScene stop: $scene")
        listeners.forEach { it.onSceneStop(scene, data) }
    }

    companion object
}
