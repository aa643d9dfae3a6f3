/*
 * Contract each business implements for disk cleanup: it reports its threshold and cleanable
 * items, runs a cleanup for a request, and names its Biz.
 */
package diskapi

import com.ss.android.lark.mivatro.Biz
import diskmodel.CleanupItem
import diskmodel.CleanupRequest
import diskmodel.CleanupResult

/** One business's part of the disk cleanup: its eviction threshold, what it can clean and the cleanup. */
interface DiskCleanupProvider {
    /** The disk eviction threshold of the business's space. */
    fun getThreshold(): Double

    fun createConfig(): CleanupResult

    /** The cloud space items that may be cleaned. */
    fun getItems(): List<CleanupItem>

    /** Cleans what the request names. */
    fun createConfigFor(cleanupRequest: CleanupRequest): CleanupResult

    /**
     * Tells which business this provider belongs to.
     */
    fun getBiz(): Biz
}
