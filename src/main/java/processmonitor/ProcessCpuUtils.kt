/*
 * Measures a process's CPU usage by name. It finds the pid among running app processes, reads the
 * process CPU time twice around a 360 ms sleep, and derives a usage ratio and a speed. When asked,
 * it also attaches per-thread stats. A shared last-sample timestamp limits accepted measurements
 * to one per 3 seconds across all callers. Separately, it resolves a sandbox process service, but
 * only when exactly one sandbox process name is found. Both lookups catch Throwable, log it and
 * return null.
 */
package processmonitor

import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.CpuInfo
import com.bytedance.ee.bear.document.analytic.processmonitor.entity.ThreadExceptionItem
import com.bytedance.ee.bear.document.analytic.processmonitor.sandbox.ISandboxProcessServer
import com.bytedance.monitor.collector.j_2
import com.ss.android.lark.utils.LarkContext
import cpu.CpuCoreInfo
import api.hook.HookChain
import api.hook.HookContext
import log3.BearLogger
import app.runtime2.ProcessUtils
import app.logging.ServiceManager2
import thread.ThreadInfoCollector
import thread.ThreadStat

class ProcessCpuUtils {
    companion object {
        private const val TAG = "ProcessMonitor_CpuUtils"
        /**
         * Wall-clock millis of the last accepted sample. At 0, the first call passes the 3-second
         * gate.
         */
        private var lastSampleTime: Long = 0L // 上次采样的时间

        fun getLastSampleTime(): Long {
            return lastSampleTime
        }

        fun setLastSampleTime(time: Long) {
            lastSampleTime = time
        }

        /**
         * Returns null when called within 3000 ms of the previous accepted sample, when no core
         * count above zero is found, or when the sleep is interrupted.
         */
        private fun sampleCpuInfo(pid: Int): CpuInfo? {
            val now = System.currentTimeMillis()
            val cost = now - getLastSampleTime()
            if (cost < 3000) {
                BearLogger.w(TAG, "getPidCpuRate($pid), too frequently")
                return null
            }
            // The stamp is set before measuring, so a call that later returns null still blocks
            // the next 3 seconds.
            setLastSampleTime(now)

            // When the core-info helper reports zero or less, this falls back to the JVM processor
            // count.
            var cpuNum = CpuCoreInfo.getCpuCoreNum()
            if (cpuNum <= 0) {
                BearLogger.w(TAG, "CommonMonitorUtil.getCpuCoreNum() is null")
                cpuNum = Runtime.getRuntime().availableProcessors()
            }
            if (cpuNum <= 0) {
                BearLogger.w(TAG, "cpuNum is null")
                return null
            }

            val appCpuStat = CpuCoreInfo.getPidCpuTime(pid)
            val totalCpuStat = j_2.o().l(cpuNum)
            // needReturn stays true only on InterruptedException. Any other Throwable lets
            // measurement continue with whatever window elapsed.
            var needReturn = true
            try {
                Thread.sleep(360)
                needReturn = false
            } catch (e: InterruptedException) {
                // do nothing
            } catch (e: Throwable) {
                needReturn = false
            }
            if (needReturn) {
                return null
            }
            val appCpuStat2 = CpuCoreInfo.getPidCpuTime(pid)
            val totalCpuStat2 = j_2.o().l(cpuNum)
            // Example: app ticks rise by 18 while the total rises by 72, giving 0.25. A total
            // delta of zero or less yields -1.0 instead of dividing.
            val diff = totalCpuStat2 - totalCpuStat
            val appCpuRate: Double
            if (diff > 0) {
                appCpuRate =
                    ((appCpuStat2 - appCpuStat) * 1.0f / diff).toDouble()
            } else {
                appCpuRate = -1.0
            }
            BearLogger.i(
                TAG,
                "pidCpuRate -> appCpuRate=$appCpuRate. appCpuStat2=$appCpuStat2 appCpuStat=$appCpuStat totalCpuStat2=$totalCpuStat2 totalCpuStat=$totalCpuStat"
            )
            // App tick delta per second of elapsed time, divided by the clock-tick value. Example:
            // 36 ticks over 360 ms with 100 ticks gives 36*1000/360/100 = 1.0. Elapsed time counts
            // from the stamp, so it includes the core lookup and the first readings.
            val pidCpuSpeed =
                1.0 * (appCpuStat2 - appCpuStat) * 1000 / (System.currentTimeMillis() - now) / CpuCoreInfo.getClockTicks(
                    100L
                )
            BearLogger.i(TAG, "pidCpuSpeed -> $pidCpuSpeed")

            // The thread map starts null and is filled by getProcessCpuInfo only when sampling is
            // requested.
            return CpuInfo(pid, appCpuRate, pidCpuSpeed, null)
        }

        /**
         * 根据进程名获取进程对应 Cpu 信息
         */
        fun getProcessCpuInfo(processName: String?, isSample: Boolean): CpuInfo? {
            // A null or empty name returns null before any system call.
            if (TextUtils.isEmpty(processName)) {
                return null
            }

            try {
                val am =
                    LarkContext.getApplication()
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processList = getRunningProcesses(am)

                for (processInfo in processList) {
                    // This is a substring match, so the first listed process whose name contains
                    // processName is used. For example, "app" also matches "app:remote".
                    if (processInfo.processName.contains(processName!!)) {

                        val pid = processInfo.pid

                        // This may be null when throttled. Thread collection still runs, and the
                        // safe call below then drops its result.
                        val cpuInfo = sampleCpuInfo(pid)

                        if (isSample) {
                            val threadMap: MutableMap<Int, ThreadStat> = hashMapOf()
                            val start = SystemClock.uptimeMillis()
                            try {
                                // If collection throws, the error is logged and whatever entries
                                // were already collected are still converted.
                                ThreadInfoCollector.collect(pid, threadMap)
                            } catch (e: Throwable) {
                                BearLogger.e(TAG, "getThreadInfo error-> ${e.message}")
                            }
                            val threadMap2: MutableMap<Int, ThreadExceptionItem> = hashMapOf()
                            // Copies each thread's name, CPU time and state into a
                            // ThreadExceptionItem under the same Int key.
                            threadMap.entries.forEach {
                                threadMap2[it.key] =
                                    ThreadExceptionItem(
                                        it.value.getName(),
                                        it.value.getCpuTime(),
                                        it.value.getState()
                                    )
                            }
                            cpuInfo?.threadMap = threadMap2
                            BearLogger.i(
                                TAG,
                                "thread cost=${SystemClock.uptimeMillis() - start} size=${threadMap.size} val=$threadMap"
                            )
                        }
                        // Returns on the first match, so later matching processes are never
                        // sampled.
                        return cpuInfo
                    }
                }
            } catch (e: Throwable) {
                BearLogger.throwable(TAG, e)
                return null
            }

            // Reached only when no running process name matched.
            return null
        }

        fun getSandboxServer(): ISandboxProcessServer? {
            try {
                // The service is resolved only when exactly one sandbox name exists and it
                // contains "sandboxed_process0". Zero or several names log a warning and yield
                // null.
                val sandBoxProcessNames =
                    ProcessUtils.getSandboxProcessNames(LarkContext.getApplication())
                val sandBoxProcessName =
                    if (sandBoxProcessNames.size == 1) sandBoxProcessNames[0] else null
                val sandboxServer = when {
                    sandBoxProcessName != null && sandBoxProcessName.contains("sandboxed_process0") -> {
                        ServiceManager2.getInstance()
                            .getService(
                                LarkContext.getApplication(),
                                ISandboxProcessServer::class.java
                            )
                    }
                    else -> {
                        BearLogger.w(TAG, "sandBoxProcessNames is $sandBoxProcessNames")
                        null
                    }
                }
                // Logged as an error both when no name matched and when the service lookup
                // returned null.
                if (sandboxServer == null) {
                    BearLogger.e(TAG, "sandboxServer is null")
                }
                return sandboxServer
            } catch (e: Throwable) {
                BearLogger.throwable(TAG, e)
                return null
            }
        }

        /**
         * 获取正在运行的进程列表，优先使用 hook 链路的结果
         */
        private fun getRunningProcesses(activityManager: ActivityManager): List<ActivityManager.RunningAppProcessInfo> {
            // Tries the hook chain first, with fixed identifiers for
            // ActivityManager.getRunningAppProcesses. On failure, it calls the API directly.
            val result = HookChain()
                .start(
                    101303,
                    "android/app/ActivityManager",
                    "getRunningAppProcesses",
                    activityManager,
                    arrayOf<Any>(),
                    "java.util.List",
                    HookContext(false, "()Ljava/util/List;", "-915023747386837439")
                )
            return if (result.isSuccess) {
                // This is an unchecked cast, which relies on the hook value being a list of
                // RunningAppProcessInfo.
                result.value as List<ActivityManager.RunningAppProcessInfo>
            } else {
                activityManager.runningAppProcesses
            }
        }
    }
}
