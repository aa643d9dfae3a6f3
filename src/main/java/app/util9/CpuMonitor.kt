/*
 * Samples CPU ticks every five seconds on a daemon thread while any callback is registered, and
 * stops when the last one leaves. Each reading keeps the tick counts of the process and of each
 * thread; the next reading turns the differences over the elapsed time into percent of one core.
 * The object's lock covers register, unregister and sample, so callbacks run on the monitor thread
 * while the lock is held.
 */
package app.util9

import android.system.Os
import android.system.OsConstants
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import metrics.ReportBatch
import metrics.Sample
import metrics.SampleBatch

/**
 * Samples the CPU time of the process and of each of its threads (from /proc) while a callback is
 * registered, and tells the callbacks each window's use, busiest thread first.
 */
object CpuMonitor {
    private const val PERIOD_MS = 5_000L

    private val callbacks = CopyOnWriteArrayList<CpuInfoCallback>()
    private val scheduler = Executors.newSingleThreadScheduledExecutor { Thread(it, "vc-cpu-monitor").apply { isDaemon = true } }
    private var task: ScheduledFuture<*>? = null
    private var lastThreads: Map<Int, Pair<String, Long>> = emptyMap()
    private var lastProcess = 0L
    private var lastTime = 0L

    @JvmStatic
    @Synchronized
    fun registerCallback(callback: CpuInfoCallback) {
        // addIfAbsent keeps a duplicate registration from starting a second task; the first run
        // starts at once and only lays down a baseline.
        if (callbacks.addIfAbsent(callback) && task == null) {
            task = scheduler.scheduleAtFixedRate({ sample() }, 0, PERIOD_MS, TimeUnit.MILLISECONDS)
        }
    }

    @JvmStatic
    @Synchronized
    fun unregisterCallback(callback: CpuInfoCallback) {
        callbacks.remove(callback)
        if (callbacks.isEmpty()) {
            // cancel(false) lets a reading in progress finish, and resetting lastTime makes the
            // next registration start from a fresh baseline rather than a window that spans the
            // idle gap.
            task?.cancel(false)
            task = null
            lastTime = 0L
        }
    }

    /** Reads the CPU times now; from the second reading on, tells the callbacks the window since the last. */
    @Synchronized
    fun sample() {
        val now = System.nanoTime()
        val threads = readThreads()
        val process = readTicks(File("/proc/self/stat"))?.second ?: return
        if (lastTime != 0L) {
            // Wall time expressed in clock ticks: five seconds at 100 ticks a second is 500, so a
            // thread that used 250 ticks gets 50.0.
            val ticks = (now - lastTime) / 1e9 * clockTicks()
            if (ticks > 0) {
                val samples = threads.mapNotNull { (tid, stat) ->
                    val before = lastThreads[tid]?.second ?: return@mapNotNull null
                    Sample(stat.first, (stat.second - before) * 100.0 / ticks, tid)
                }.sortedByDescending { it.ratio }
                val batch = SampleBatch(samples, (process - lastProcess) * 100.0 / ticks)
                callbacks.forEach {
                    it.onCpuInfo(batch)
                    if (batch.weight > it.getCpuLimit()) it.onHotThreads(ReportBatch(samples, batch.weight))
                }
            }
        }
        lastThreads = threads
        lastProcess = process
        lastTime = now
    }

    private fun readThreads(): Map<Int, Pair<String, Long>> =
        File("/proc/self/task").listFiles().orEmpty().mapNotNull { dir ->
            val tid = dir.name.toIntOrNull() ?: return@mapNotNull null
            readTicks(File(dir, "stat"))?.let { tid to it }
        }.toMap()

    /** The name and user + system ticks in a /proc stat file. */
    private fun readTicks(stat: File): Pair<String, Long>? = try {
        val text = stat.readText()
        val name = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'))
        // The name is cut at the last parenthesis because thread names may hold one; counting from
        // the state field, indexes 11 and 12 are the user and system times.
        val fields = text.substring(text.lastIndexOf(')') + 2).split(' ')
        name to (fields[11].toLong() + fields[12].toLong())
    } catch (e: Exception) {
        null
    }

    private fun clockTicks(): Long = try {
        Os.sysconf(OsConstants._SC_CLK_TCK).takeIf { it > 0 } ?: 100L
    } catch (e: Throwable) {
        100L
    }
}
