/*
 * Runs a fixed-delay sampling job on the core pool only while at least one callback is registered:
 * the first add starts it and removing the last callback cancels it. Each run compares process CPU
 * time with the wall time elapsed since the previous run. It then hands the percentage to every
 * callback through both callback forms.
 */
package com.ss.android.lark.monitor.callback

import android.os.Process
import android.os.SystemClock
import com.norriren.framework.thread.CoreThreadPool
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Samples this process's CPU use (CPU time over wall time, in percent of one core) every few
 * seconds while callbacks are registered, and hands each sample to them.
 */
class CpuCallbackManager private constructor() {

    /** Told of each sample; implementers override the form they use. */
    interface CpuCallback {
        fun onCpuChanged(appCPUPercent: Float) {}

        fun onCpuUsage(cpuUsage: Float) {}
    }

    private val callbacks = CopyOnWriteArrayList<CpuCallback>()
    private var sampling: ScheduledFuture<*>? = null
    private var lastCpuMs = -1L
    private var lastWallMs = -1L

    /** The last sample, or -1 before the first one. */
    @Volatile
    private var appCpuPercent = NO_SAMPLE

    fun getAppCpuPercent(): Float = appCpuPercent

    @Synchronized
    fun addCallback(callback: CpuCallback) {
        callbacks.addIfAbsent(callback)
        if (sampling == null) {
            sampling = CoreThreadPool.getDefault().scheduleThreadPool
                .scheduleWithFixedDelay({ sample() }, 0L, INTERVAL_SECONDS, TimeUnit.SECONDS)
        }
    }

    @Synchronized
    fun removeCallback(callback: CpuCallback) {
        callbacks.remove(callback)
        if (callbacks.isEmpty()) {
            // Passing false lets a sample already running finish. The baselines are kept, so a
            // restarted job's first sample covers the whole gap since the last one.
            sampling?.cancel(false)
            sampling = null
        }
    }

    /** Takes one sample; the first only sets the baseline. */
    fun sample() {
        val cpuMs = Process.getElapsedCpuTime()
        val wallMs = SystemClock.elapsedRealtime()
        // Skips the first run, which has no baseline, and any run where the clock did not advance,
        // which would divide by zero.
        if (lastWallMs >= 0 && wallMs > lastWallMs) {
            // For example, 1,500 ms of CPU over 5,000 ms of wall time gives 30; several busy
            // threads can push the value past 100.
            appCpuPercent = (cpuMs - lastCpuMs) * 100f / (wallMs - lastWallMs)
            callbacks.forEach {
                it.onCpuChanged(appCpuPercent)
                it.onCpuUsage(appCpuPercent)
            }
        }
        lastCpuMs = cpuMs
        lastWallMs = wallMs
    }

    companion object {
        private const val NO_SAMPLE = -1f
        private const val INTERVAL_SECONDS = 5L
        private val INSTANCE = CpuCallbackManager()

        @JvmStatic
        fun getInstance(): CpuCallbackManager = INSTANCE
    }
}
