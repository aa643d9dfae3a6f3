/*
 * Walks /proc/<pid>/task, where each entry is one thread, and records each thread's name, summed
 * CPU time and state into the caller's map.
 */
package thread

import cpu.CpuCoreInfo
import java.io.File

/** Reads every thread of a process from /proc/pid/task. */
object ThreadInfoCollector {
    /** Puts each thread of [pid] into [out], keyed by thread id. */
    @JvmStatic
    fun collect(pid: Int, out: MutableMap<Int, ThreadStat>) {
        File("/proc/$pid/task").listFiles()?.forEach { task ->
            val tid = task.name.toIntOrNull() ?: return@forEach
            val fields = CpuCoreInfo.statFields(File(task, "stat")) ?: return@forEach
            val name = runCatching { File(task, "comm").readText().trim() }.getOrNull()
            // Fields 11 and 12 are added together; a missing or non-numeric field counts as 0.
            val cpuTime = (fields.getOrNull(11)?.toLongOrNull() ?: 0L) + (fields.getOrNull(12)?.toLongOrNull() ?: 0L)
            out[tid] = ThreadStat(name, cpuTime, fields.getOrNull(0))
        }
    }
}
