/*
 * Turns CPU usage samples from CpuCallbackManager into an IDLE, NORMAL or BUSY level, and
 * dispatches the level only when it changes. init7 registers it for samples, unInit removes it,
 * and createValue reports the current level.
 */
package perf.detect

import android.content.Context
import app.preload6.PreloadService
import app.report7.ModuleLogger
import com.ss.android.lark.log.Log
import com.ss.android.lark.monitor.callback.CpuCallbackManager
import com.ss.android.lark.preload.v2.condition.trigger.device.CPUState
import ui.observer.BaseObserverManager

class CpuLevelDetector : BaseObserverManager<CPUState.CPULevel>(), CpuCallbackManager.CpuCallback {
    /**
     * These count consecutive samples in each band, because a sample in one band zeroes the other
     * two counters.
     */
    private var lowCount: Int = 0
    private var highCount: Int = 0
    private var normalCount: Int = 0
    private var level: CPUState.CPULevel = CPUState.CPULevel.NORMAL

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun init7(context: Context, preloadService: PreloadService) {
        super.init7(context, preloadService)
        //增加回调接口
        CpuCallbackManager.getInstance().addCallback(this)
    }

    override fun onCpuUsage(cpuUsage: Float) {
        // The bands are: below 30 is low, above 100 is high, and 30 through 100 inclusive is
        // normal.
        if (cpuUsage < 30) {
            lowCount++
            normalCount = 0
            highCount = 0
        } else if (cpuUsage > 100f) {
            highCount++
            lowCount = 0
            normalCount = 0
        } else {
            normalCount++
            lowCount = 0
            highCount = 0
        }

        val oldState = level
        var newState = oldState
        if (lowCount >= 3) {
            newState = CPUState.CPULevel.IDLE
        }

        if (highCount >= 3) {
            newState = CPUState.CPULevel.BUSY
        }

        // Normal takes a fourth sample, not a third: after BUSY, the samples 50, 50, 50 keep BUSY,
        // and the next 50 switches to NORMAL.
        if (normalCount > 3) {
            newState = CPUState.CPULevel.NORMAL
        }

        // Only a transition is dispatched; repeated samples in the same band are still logged.
        if (oldState != newState) {
            level = newState
            dispatch(newState)
        }

        val msg = "app cpu is ${level.name}! app cpu:$cpuUsage"
        ModuleLogger.d("modules/platform/preload-manager/", "CpuUsageDetector", "65")
        Log.i("Detector/CpuUsageDetector", msg)
    }

    override fun createValue(): CPUState.CPULevel {
        return level
    }

    override fun unInit() {
        //解绑回调
        CpuCallbackManager.getInstance().removeCallback(this)
    }

    companion object
}
