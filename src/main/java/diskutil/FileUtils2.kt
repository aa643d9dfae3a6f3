package diskutil

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's cache folders: what the system may clear (cache) and the app's own (external cache). */
object FileUtils2 {
    private fun empty(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun isEmpty(dir: File?): Boolean = dir?.list().isNullOrEmpty()

    /** True when both cache folders hold nothing. */
    fun isCacheCleaned(context: Context): Boolean =
        isEmpty(context.cacheDir) && isEmpty(context.externalCacheDir)

    /** Empties the app's external cache folder. */
    fun clearAppCache(context: Context) = empty(context.externalCacheDir)

    /** Empties the cache folder that the system may clear. */
    fun clearSystemCache(context: Context) = empty(context.cacheDir)

    /** A byte count as text in B, KB, MB or GB (two decimals above bytes). */
    fun formatSize(size: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${value.toLong()}B" else String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
