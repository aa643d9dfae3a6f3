/*
 * Reads kernel files to count CPU cores and to sum a process's CPU time; getPidCpuTime parses
 * /proc/<pid>/stat through statFields. Every reader turns a missing or unparsable file into 0,
 * null or the default instead of throwing.
 */
package cpu

import android.system.Os
import android.system.OsConstants
import java.io.File

/** The device's CPU cores and the CPU time a process has used, read from /sys and /proc. */
object CpuCoreInfo {
    /**
     * Matches whole names only, so entries such as cpufreq or cpuidle are not counted, while cpu0
     * to cpu7 give 8.
     */
    private val cpuDir = Regex("cpu[0-9]+")

    /** The number of CPU cores the kernel lists; 0 when it can't be read. */
    @JvmStatic
    fun getCpuCoreNum(): Int =
        File("/sys/devices/system/cpu/").listFiles()?.count { cpuDir.matches(it.name) } ?: 0

    /** The process's user plus system time in clock ticks (/proc/pid/stat); 0 when unreadable. */
    @JvmStatic
    fun getPidCpuTime(pid: Int): Long {
        val fields = statFields(File("/proc/$pid/stat")) ?: return 0L
        // A missing or non-numeric field counts as 0, so a short line yields a partial sum, not an
        // error.
        return (fields.getOrNull(11)?.toLongOrNull() ?: 0L) + (fields.getOrNull(12)?.toLongOrNull() ?: 0L)
    }

    /** Clock ticks a second (USER_HZ), or [defaultValue] when the system won't say. */
    @JvmStatic
    fun getClockTicks(defaultValue: Long): Long = try {
        // A non-positive answer from sysconf is treated like a failure.
        Os.sysconf(OsConstants._SC_CLK_TCK).takeIf { it > 0 } ?: defaultValue
    } catch (e: Throwable) {
        defaultValue
    }

    /**
     * The fields of a /proc stat line after the command name (which may hold spaces): index 0 is
     * the state, 11 utime, 12 stime.
     */
    @JvmStatic
    fun statFields(file: File): List<String>? = try {
        val line = file.readText()
        // The last ')' is used because the name in parentheses may itself hold ')' or spaces;
        // splitting only after it keeps the field indexes fixed.
        val end = line.lastIndexOf(')')
        if (end < 0) null else line.substring(end + 1).trim().split(Regex("\\s+"))
    } catch (e: Exception) {
        null
    }
}
