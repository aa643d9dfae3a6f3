/*
 * Runs one repeating background job that samples CPU data for every process name being monitored
 * and passes each result to the registered listeners. attachMonitor and detachMonitor keep a
 * reference count per process name: the first attach starts the job, and the job is cancelled once
 * the last count is removed. Each run reads CPU info and compares the pid with the one stored on
 * the previous run to flag a restart. The "sandboxed_process" key is read through the sandbox
 * server when the fallback flag is on. onAppFrontChange can reschedule at the background interval,
 * and all settings are read once in init.
 */
package processmonitor

import android.text.TextUtils
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ProcessMonitorConfig
import com.norriren.framework.thread.CoreThreadPool
import log3.BearLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * CPU采集调度服务
 */
internal object CpuCollectTimerService {
    /**
     * Volatile because CpuTask reads it on a pool thread while attach, detach and restart write it
     * from callers; null or cancelled means the job is not running.
     */
    @Volatile
    private var scheduledTask: ScheduledFuture<*>? = null
    /**
     * Foreground delay between runs in milliseconds, replaced from config in init; restartTask
     * falls back to 5000 when the value is not positive.
     */
    private var intervalMillis: Long = 5_000L
    /**
     * Background delay, used as both the first delay and the period after the app goes to the
     * background; defaults to 300000 ms.
     */
    private var bgIntervalMillis = 5 * 60 * 1_000L
    private val listeners: CopyOnWriteArrayList<ProcessCpuListener> = CopyOnWriteArrayList()
    /**
     * Reference count per process name; detachMonitor removes a key once it reaches zero, so an
     * empty map means nothing is monitored.
     */
    private val monitoringCounts: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    /**
     * Pid seen on the last run for each process name, or 0 when that read returned no info;
     * cleared when the job stops so a later start cannot report a restart against an old pid.
     */
    private val pids: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    /**
     * Starts true, so an onAppFrontChange(true) before any background change does nothing.
     */
    @Volatile
    private var appFront = true
    private var discardInBackground = false
    private var threadCollectEnable = false  // 是否采集线程信息
    private var sandboxCollectFallback = false  // 是否通过沙箱服务采集sandboxed进程信息

    interface ProcessCpuListener {
        fun onProcessCpuChange(processName: String, restarted: Boolean, cpuInfo: CpuInfo?)
    }

    /**
     * Every exception is caught here because a scheduleWithFixedDelay task that throws gets no
     * further runs.
     */
    private object CpuTask : Runnable {
        override fun run() {
            BearLogger.infoTagged(TAG, "CpuTask coming")
            try {
                // A run may already be queued when detachMonitor cancels the job or empties the
                // map, so it checks again before sampling.
                if (scheduledTask == null || scheduledTask?.isCancelled == true
                    || monitoringCounts.isEmpty()
                ) {
                    BearLogger.infoTagged(TAG, "CpuTask ignore run")
                    return
                }
                monitoringCounts.forEach {
                    val isSandboxProcess = sandboxCollectFallback &&
                        TextUtils.equals("sandboxed_process", it.key)
                    val processCpuInfo = if (isSandboxProcess) {
                        try {
                            val server = ProcessCpuUtils.getSandboxServer()
                            if (server == null) {
                                BearLogger.errorTagged(TAG, "sandboxServer is null")
                            }
                            // A missing server or a failed call yields null info, and listeners
                            // are still called with it.
                            server?.getCurrentCpuRate(it.key, threadCollectEnable)
                        } catch (ex: Throwable) {
                            BearLogger.errorThrowable(TAG, ex)
                            null
                        }
                    } else {
                        ProcessCpuUtils.getProcessCpuInfo(it.key, threadCollectEnable)
                    }

                    val curPid = processCpuInfo?.pid ?: 0
                    val lastPid = pids[it.key] ?: 0
                    // Example: last pid 1200 and current pid 1300 gives restarted true; a first
                    // run (last 0) or a failed read (current 0) gives false.
                    val restarted = lastPid > 0 && curPid > 0 && lastPid != curPid

                    if (restarted) {
                        BearLogger.warnTagged(TAG, "check process restarted, process=${it.key}, curPid=$curPid")
                    }
                    // A failed read stores 0, so the next run cannot flag a restart for that
                    // process.
                    pids[it.key] = curPid

                    listeners.forEach { listener ->
                        listener.onProcessCpuChange(it.key, restarted, processCpuInfo)
                    }
                }
            } catch (ex: Throwable) {
                BearLogger.errorThrowable(TAG, ex)
            }
        }
    }

    private fun cancelTask() {
        try {
            if (scheduledTask == null || scheduledTask?.isCancelled == true) {
                return
            }
            // Passing true interrupts a run in progress; the field is left set, and callers that
            // need it cleared set it to null themselves.
            scheduledTask?.cancel(true)
        } catch (ex: Throwable) {
            BearLogger.errorThrowable(TAG, ex)
        }
    }

    private fun restartTask(delay: Long, interval: Long) {
        BearLogger.infoTagged(TAG, "restartTask delay=$delay interval=$interval")
        try {
            cancelTask()
            // With a fixed delay, each run starts interval ms after the previous run ends, so a
            // slow read stretches the period instead of overlapping runs.
            scheduledTask = CoreThreadPool.getDefault().scheduleThreadPool.scheduleWithFixedDelay(
                cpuTask,
                delay,
                if(interval > 0) interval else 5_000L,
                TimeUnit.MILLISECONDS
            )
        } catch (ex: Throwable) {
            BearLogger.errorThrowable(TAG, ex)
        }
    }

    fun addListener(listener: ProcessCpuListener?) {
        if (listener == null) {
            return
        }
        // The check stops a listener being called twice per sample; the copy-on-write list lets
        // CpuTask iterate while listeners are added or removed.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ProcessCpuListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    fun attachMonitor(processName: String) {
        BearLogger.infoTagged(TAG, "attachMonitor start")
        val count = monitoringCounts[processName]
        if (count == null) {
            monitoringCounts[processName] = 1
        } else {
            monitoringCounts[processName] = count + 1
        }

        if (scheduledTask != null && scheduledTask?.isCancelled == false) {
            BearLogger.infoTagged(TAG, "CpuCollectTimerService is running")
            return
        }

        // Delay 0 gives the first sample at once; later attaches only raise the count and keep the
        // running schedule.
        restartTask(0, intervalMillis)
        BearLogger.infoTagged(TAG, "scheduleWithFixedDelay done. scheduledFuture=$scheduledTask")
    }

    fun detachMonitor(processName: String) {
        BearLogger.infoTagged(TAG, "detachMonitor start")
        val count = monitoringCounts[processName]
        var updateCount: Int? = null
        if (count != null) {
            updateCount = count - 1
            monitoringCounts[processName] = updateCount
        } else {
            BearLogger.warnTagged(TAG, "detachMonitor count is null")
        }
        // Example: a count of 2 becomes 1 and is kept; 1 becomes 0 and is removed; an unknown name
        // leaves updateCount null and the remove does nothing.
        if ((updateCount ?: 0) <= 0) {
            monitoringCounts.remove(processName)
        }

        if (monitoringCounts.isNotEmpty()) {
            BearLogger.infoTagged(TAG, "still has more then one attach monitor, ignore stop task")
            return
        }
        if (scheduledTask != null && scheduledTask?.isCancelled == false) {
            cancelTask()
            scheduledTask = null
            // Pids are cleared only on this path, where a live job is stopped.
            pids.clear()
            BearLogger.infoTagged(TAG, "detachMonitor success")
            return
        }

        scheduledTask = null
        BearLogger.infoTagged(TAG, "CpuCollectTimerService is not running, ignore stop")
    }

    fun onAppFrontChange(isAppFront: Boolean) {
        BearLogger.infoTagged(TAG, "onAppFrontChange isAppFront=$isAppFront")
        if (!discardInBackground) {
            BearLogger.infoTagged(TAG, "onAppFrontChange but discardInBackground false, ignore")
            return
        }
        // With nothing monitored the job is cancelled but the field stays set; attachMonitor sees
        // it as cancelled and schedules a fresh job.
        if (monitoringCounts.isEmpty()) {
            cancelTask()
            return
        }
        // Repeated reports of the same state are ignored so the schedule is not reset.
        if (appFront == isAppFront) {
            return
        }
        appFront = isAppFront
        if (isAppFront) {
            restartTask(0, intervalMillis)
        } else {
            restartTask(bgIntervalMillis, bgIntervalMillis)
        }
    }

    init {
        // Passes a new ProcessMonitorConfig as the fallback argument for the "process_monitor"
        // setting.
        val config = AppSettings.getInstance().getSetting(
            "process_monitor",
            ProcessMonitorConfig::class.java,
            ProcessMonitorConfig()
        )

        intervalMillis = config.cpuConfig.intervalInMills
        discardInBackground = config.cpuConfig.isDiscardInBackground
        threadCollectEnable = config.cpuConfig.isThreadCollectEnable
        sandboxCollectFallback = config.cpuConfig.isSandboxCollectFallback
        bgIntervalMillis = config.cpuConfig.bgIntervalInMills
        BearLogger.infoTagged(TAG, "processMonitorConfig=$config")
    }

    private const val TAG = "ProcessMonitor_CpuCollectTimerService"
    private val cpuTask: Runnable = CpuTask
}
