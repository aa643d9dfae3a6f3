/*
 * Converts the app's CPU usage samples from CpuCallbackManager into four-step capacity levels and
 * announces level changes as CPU events. Each sample is divided by the core count, clamped to 0..1
 * and compared with three configured ratios. changeLevel stores currentLevel and notifies a
 * snapshot of listeners only when the level moves. init subscribes once and seeds currentLevel
 * from the manager's current reading, while addListener hands each new listener the level held at
 * that moment.
 */
package torbetro.signal

import android.app.Application
import com.ss.android.lark.monitor.callback.CpuCallbackManager
import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityResizeEvent
import torbetro.capacity.TorbeTroInitializer
import torbetro.debug.SystemStatusMonitor

internal class CpuSignalSource(
    private val config: TorbeTroConfig,
) : TorbeTroInitializer {

    @Volatile
    private var installed = false

    private val lock = Any()
    private val listeners = mutableSetOf<CapacityListener>()
    @Volatile
    private var currentLevel: CapacityResizeLevel = CapacityResizeLevel.NONE

    /**
     * CPU 监听回调
     */
    private val cpuListener = object : CpuCallbackManager.CpuCallback {
        override fun onCpuChanged(appCPUPercent: Float) {
            // A -1 sample leaves both the monitor and currentLevel untouched.
            val cpuLevel = levelForCpu(appCPUPercent) ?: return
            val processorCount = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
            SystemStatusMonitor.updateCpu(appCPUPercent, processorCount, cpuLevel)
            if (changeLevel(cpuLevel)) {
                TorbeTroLog.info(
                    TAG,
                    "cpuChanged: appCpuPercent=$appCPUPercent cores=$processorCount level=$cpuLevel",
                )
            }
        }
    }

    /**
     * CPU 在原始采样指标上有四档阈值。
     * - -1 是 no-op 哨兵，不影响当前 level；其余不大于 0 的值视为 NONE。
     * - 正值会先按 core 数摊到单核区间，再复用统一阈值分类。
     */
    private fun levelForCpu(appCPUPercent: Float): CapacityResizeLevel? = when {
        appCPUPercent == -1f -> null
        appCPUPercent <= 0f -> CapacityResizeLevel.NONE
        else -> {
            val processorCount = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
            // Example: 300 percent on 8 cores gives 300 / 8 / 100 = 0.375. Readings above cores ×
            // 100 clamp to 1.0, and since every threshold is at most 1.0 they always land in
            // CRITICAL.
            val usedRatio = (appCPUPercent / processorCount / 100f).coerceIn(0f, 1f)
            levelForRatio(usedRatio)
        }
    }

    /**
     * 按归一化后的单核使用比例分级，阈值先收敛为递增且落在 `[0.0..1.0]` 的值。
     */
    private fun levelForRatio(usedRatio: Float): CapacityResizeLevel {
        val minorThreshold = config.cpuMinorUsedRatio.coerceIn(0.0, 1.0).toFloat()
        // Each threshold is clamped to at least the one below it, so a misordered config collapses
        // bands instead of inverting them. With minor 0.5 and major 0.2, major becomes 0.5, MINOR
        // matches nothing, and a ratio of 0.55 goes straight to MAJOR or higher.
        val majorThreshold = config.cpuMajorUsedRatio.coerceIn(minorThreshold.toDouble(), 1.0).toFloat()
        val criticalThreshold = config.cpuCriticalUsedRatio.coerceIn(majorThreshold.toDouble(), 1.0).toFloat()
        return when {
            usedRatio < minorThreshold -> CapacityResizeLevel.NONE
            usedRatio < majorThreshold -> CapacityResizeLevel.MINOR
            usedRatio < criticalThreshold -> CapacityResizeLevel.MAJOR
            else -> CapacityResizeLevel.CRITICAL
        }
    }

    private fun notifyListeners(signal: CapacityResizeEvent) {
        val snapshot = synchronized(listeners) {
            if (listeners.isEmpty()) return
            listeners.toList()
        }
        snapshot.forEach { listener -> listener.onCapacityChanged(signal) }
    }

    /**
     * 仅在档位真正变化时写入内部状态并外发信号。
     */
    private fun changeLevel(level: CapacityResizeLevel): Boolean {
        // Returns whether a change happened, so the caller logs the raw sample only on
        // transitions.
        if (level == currentLevel) return false
        val oldLevel = currentLevel
        currentLevel = level
        notifyListeners(CapacityResizeEvent(
            signalType = CapacityResizeSignalType.CPU,
            level = level,
        ))
        TorbeTroLog.info(
            TAG,
            "levelChanged: $oldLevel -> $level",
        )
        return true
    }

    override fun init(application: Application) {
        if (installed) return
        synchronized(lock) {
            if (installed) return
            val manager = CpuCallbackManager.getInstance()
            // The callback is added before the initial reading, and the initial level is stored
            // without notifying anyone; listeners learn it through addListener.
            manager.addCallback(cpuListener)
            val initLevel = levelForCpu(manager.getAppCpuPercent())
            // A -1 initial reading keeps currentLevel at NONE.
            if (initLevel != null) {
                currentLevel = initLevel
                val processorCount = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
                SystemStatusMonitor.updateCpu(
                    manager.getAppCpuPercent(),
                    processorCount,
                    initLevel,
                )
            }
            installed = true
            TorbeTroLog.info(
                TAG,
                "ensureInstalled: done, initLevel=$initLevel currentLevel=$currentLevel",
            )
        }
    }

    override fun addListener(listener: CapacityListener) {
        synchronized(listeners) { listeners.add(listener) }
        listener.onCapacityChanged(CapacityResizeEvent(
            signalType = CapacityResizeSignalType.CPU,
            level = currentLevel,
        ))
    }

    private companion object {
        private const val TAG = "CpuSignalSource"
    }

}
