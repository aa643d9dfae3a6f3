/*
 * The contract each business implements so that a disk cleanup can size, run and record that
 * business's share, tagged by its Biz.
 */
package app.diskcleanup.provider

import app.diskcleanup.model.CleanupItem
import app.diskcleanup.model.CleanupRequest
import app.diskcleanup.model.CleanupResult
import com.ss.android.lark.mivatro.Biz

/** One business's part of the disk cleanup: how much it can free, the cleanup itself and its records. */
interface DiskCleanupProvider {
    fun getCleanSizeByte(): Double

    /** Runs the cleanup (DR: disk reclaim). */
    fun startDr(): CleanupResult

    /**
     * May return null rather than an empty list.
     */
    fun getCleanRecords(): MutableList<CleanupItem>?

    fun cleanRecords(cleanupRequest: CleanupRequest)

    fun getBiz(): Biz
}
