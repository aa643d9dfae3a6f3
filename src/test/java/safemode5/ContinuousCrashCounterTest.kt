/*
 * Checks `ContinuousCrashCounter`, which keeps a crash count in a file under the root and reads
 * native crash files from the npth folder. Recorded crashes add up. Native crash files close
 * enough to start count once and are then deleted. Clearing removes both records, and a count file
 * found expired is dropped when parsed.
 */
package safemode5

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class ContinuousCrashCounterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Each test gets a fresh root and npth folder from the `TemporaryFolder` rule.
     */
    private fun counter(): Pair<ContinuousCrashCounter, File> {
        val npth = tmp.newFolder("npth")
        return ContinuousCrashCounter(tmp.root, npth) to npth
    }

    @Test
    fun crashesCountUpAndClear() {
        val (counter, npth) = counter()
        val now = System.currentTimeMillis()
        assertTrue(counter.recordContinuousCrash(now))
        assertTrue(counter.recordContinuousCrash(now + 1))
        // Two recorded crashes give a count of 2.
        assertEquals(2, counter.handleNativeCrash()!!.count)
        File(npth, "NativeCrash_x").createNewFile()
        assertTrue(counter.clearCrashRecords())
        assertEquals(0, npth.listFiles()!!.size)
        // After clearing there is no count, so `handleNativeCrash` returns null.
        assertNull(counter.handleNativeCrash())
    }

    @Test
    fun nativeCrashSoonAfterStartCountsOnlyOnce() {
        val (counter, npth) = counter()
        val start = System.currentTimeMillis()
        // The name holds the crash time and then the start time; 3 s after start is inside the
        // gap.
        File(npth, "NativeCrash_${start + 3_000}_$start").createNewFile()
        // Too long after start (default gap 10 s) and malformed names are dropped uncounted.
        File(npth, "NativeCrash_${start + 60_000}_$start").createNewFile()
        File(npth, "NativeCrash_bad").createNewFile()
        // Of the three files only the one inside the gap counts, and all three are removed.
        assertEquals(1, counter.handleNativeCrash()!!.count)
        assertEquals(0, npth.listFiles()!!.size)
    }

    @Test
    fun countResetsAfterFourWhenExpiryCleared() {
        val (counter, _) = counter()
        val now = System.currentTimeMillis()
        repeat(4) { counter.recordContinuousCrash(now + it) }
        // After four crashes, clearing the expiry makes the next record start the count over at 1.
        assertTrue(counter.clearCountExpiry())
        counter.recordContinuousCrash(now + 10)
        assertEquals(1, counter.handleNativeCrash()!!.count)
    }

    @Test
    fun expiredCountFileIsDropped() {
        File(tmp.root, "ContinuousCrashCountFile-3-1-2").createNewFile()
        // For this name `parse` returns null and deletes the file, leaving the root empty.
        assertNull(CrashCountInfo.parse(File(tmp.root, "ContinuousCrashCountFile-3-1-2")))
        assertEquals(0, tmp.root.listFiles()!!.size)
    }
}
