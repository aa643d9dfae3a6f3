/*
 * Classifies Java heap usage into capacity levels and reports level changes as MEMORY events. The
 * used ratio comes from Runtime's used and max heap sizes and is compared with three configured
 * thresholds. updateLevel notifies a listener snapshot only when the level differs from the stored
 * one. Sampling happens on every addListener call, and also on a fixed-delay task in the shared
 * scheduled pool while polling is enabled after init. setPollingEnabled may be called before init:
 * it only records the flag, and init then starts polling if the flag is set.
 */
package torbetro.signal

import android.app.Application
import android.os.Debug
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import com.ss.android.lark.torbetro.config.TorbeTroConfig
import page.pool.TorbeTroLog
import torbetro.capacity.CapacityListener
import torbetro.capacity.CapacityResizeEvent
import torbetro.capacity.TorbeTroInitializer
import torbetro.debug.SystemStatusMonitor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class MemorySignalSource(
    private val config: TorbeTroConfig,
) : TorbeTroInitializer {

    @Volatile
    private var installed = false
    @Volatile
    private var pollingEnabled = false
    @Volatile
    private var pollingTask: ScheduledFuture<*>? = null
    /**
     * Last classified level, written by updateLevel from the polling thread and from addListener
     * callers.
     */
    @Volatile
    private var level: CapacityResizeLevel = CapacityResizeLevel.NONE
    private val lock = Any()
    private val listeners = mutableSetOf<CapacityListener>()

    /**
     * 轮询任务：重新采样内存使用率并刷新档位。
     */
    private fun pollTick() {
        // The -1 trim level is only written to the log; classification uses the ratio alone.
        updateLevel(trimLevel = -1, usedRatio = readUsedRatio())
    }

    /**
     * 内存判定统一锚定“真实可用内存”：
     * - `maxMemory()` 是 App 可用 Java Heap 上限。
     * - `totalMemory()-freeMemory()` 是当前已占用的 Java Heap。
     * - `nativeHeap` 不属于 Dalvik Heap Limit，单独采样用于 SystemStatus 展示。
     */
    private fun readUsedRatio(): Float {
        val maxMb = (Runtime.getRuntime().maxMemory() / (1024L * 1024L)).toInt().coerceAtLeast(1)
        // Sizes are truncated to whole MiB, so with a 512 MiB limit and 384 MiB in use the ratio
        // is 384 / 512 = 0.75.
        val usedMb = ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024L * 1024L)).toInt().coerceAtLeast(0)
        val usedRatio = usedRatio(usedMb = usedMb, maxMb = maxMb)
        // Only the displayed percent is clamped to 100; the returned ratio is bounded below by
        // zero but not above.
        val percent = (usedRatio * 100f).coerceIn(0f, 100f)
        val nativeHeapMb = (Debug.getNativeHeapAllocatedSize() / (1024L * 1024L)).toInt().coerceAtLeast(0)
        SystemStatusMonitor.updateMemory(
            javaUsedMB = usedMb,
            javaMaxMB = maxMb,
            javaUsedPercent = percent,
            nativeAllocatedMB = nativeHeapMb,
        )
        return usedRatio
    }

    private fun usedRatio(usedMb: Int, maxMb: Int): Float {
        val safeMax = maxMb.coerceAtLeast(1)
        val safeUsed = usedMb.coerceAtLeast(0)
        return (safeUsed.toFloat() / safeMax.toFloat()).coerceAtLeast(0f)
    }

    /**
     * 内存判定统一只看“已用内存比例”，因此会先把三个阈值收敛为递增且落在 `[0.0..1.0]` 的值，
     * 再按一次分类得到最终 level。
     */
    private fun levelForRatio(usedRatio: Float): CapacityResizeLevel {
        val minorThreshold = config.memoryMinorUsedRatio.coerceIn(0.0, 1.0).toFloat()
        // Clamping each threshold to at least the previous one keeps the bands ordered; a
        // misordered config empties a band rather than reversing the order.
        val majorThreshold = config.memoryMajorUsedRatio.coerceIn(minorThreshold.toDouble(), 1.0).toFloat()
        val criticalThreshold = config.memoryCriticalUsedRatio.coerceIn(majorThreshold.toDouble(), 1.0).toFloat()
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
    private fun updateLevel(trimLevel: Int, usedRatio: Float) {
        val newLevel = levelForRatio(usedRatio = usedRatio)
        if (newLevel == level) return
        val oldLevel = level
        level = newLevel
        notifyListeners(CapacityResizeEvent(
            signalType = CapacityResizeSignalType.MEMORY,
            level = newLevel,
        ))
        TorbeTroLog.info(
            TAG,
            "levelChanged: $oldLevel -> $newLevel (trimLevel=$trimLevel usedRatio=$usedRatio)",
        )
    }

    /**
     * 以固定延迟轮询内存，启动前先取消已有的轮询任务。
     */
    private fun startPolling(intervalSeconds: Long) {
        // cancel(false) lets a tick that is already running finish. The new task starts with zero
        // initial delay, so a sample is taken right away.
        pollingTask?.cancel(false)
        pollingTask = CoreThreadPool.getDefault().getScheduleThreadPool()
            .scheduleWithFixedDelay(
                { pollTick() },
                0L,
                intervalSeconds,
                TimeUnit.SECONDS,
            )
    }

    private fun stopPolling() {
        pollingTask?.cancel(false)
        pollingTask = null
    }

    override fun init(application: Application) {
        if (installed) return
        synchronized(lock) {
            if (installed) return
            if (pollingEnabled) {
                // The interval is raised to at least one second because scheduleWithFixedDelay
                // rejects a non-positive delay.
                val intervalSeconds = config.memoryPollIntervalSecondsWhenCached.coerceAtLeast(1).toLong()
                startPolling(intervalSeconds = intervalSeconds)
            }
            installed = true
            TorbeTroLog.info(TAG, "ensureInstalled: done")
        }
    }

    override fun addListener(listener: CapacityListener) {
        synchronized(listeners) { listeners.add(listener) }
        // A fresh sample is taken first. If it changes the level, every registered listener, the
        // new one included, is notified, and the direct call below then sends the new listener the
        // current level.
        updateLevel(trimLevel = -1, usedRatio = readUsedRatio())
        listener.onCapacityChanged(CapacityResizeEvent(
            signalType = CapacityResizeSignalType.MEMORY,
            level = level,
        ))
    }

    /**
     * The flag is inverted: passing true stops polling and passing false starts it.
     */
    override fun setEnabled(enabled: Boolean) = setPollingEnabled(enabled = !enabled)

    fun setPollingEnabled(enabled: Boolean) {
        synchronized(lock) {
            if (pollingEnabled == enabled) return
            pollingEnabled = enabled
            // Before init only the flag is stored; init reads it and starts the task.
            if (!installed) {
                TorbeTroLog.info(TAG, "updatePollingByCache: installed=false enable=$enabled")
                return
            }
            if (enabled) {
                val intervalSeconds = config.memoryPollIntervalSecondsWhenCached.coerceAtLeast(1).toLong()
                startPolling(intervalSeconds = intervalSeconds)
                TorbeTroLog.info(TAG, "updatePollingByCache: enabled=true interval=${intervalSeconds}s")
            } else {
                stopPolling()
                TorbeTroLog.info(TAG, "updatePollingByCache: enabled=false, stop polling")
            }
        }
    }

    private companion object {
        private const val TAG = "MemorySignalSource"
    }
}
