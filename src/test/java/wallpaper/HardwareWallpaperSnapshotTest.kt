/*
 * Tests HardwareWallpaperSnapshot.getWallpapers, which puts the items built with true before the
 * rest while keeping their relative order, and marks as current the item whose id matches the
 * snapshot's current id. When that id is not among the items, the first shown item is marked.
 * Snapshots also compare by value.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wallpaper.HardwareWallpaperSnapshot.Companion.sortWallpapersCustomFirst

@RunWith(RobolectricTestRunner::class)
class HardwareWallpaperSnapshotTest {
    private fun item(id: Int, custom: Boolean) = WallpaperItem(id, custom, MmHardwareWallpaperTheme.Light)

    @Test
    fun customWallpapersComeFirstAndTheReportedCurrentOneIsMarked() {
        // Current id 3; items 1 and 3 are built with false and 2 with true, so the order comes out
        // 2, 1, 3.
        val snapshot = HardwareWallpaperSnapshot(3, listOf(item(1, false), item(2, true), item(3, false)))
        val shown = snapshot.getWallpapers("trace")
        assertEquals(listOf(2, 1, 3), shown.map { it.wallpaperId })
        assertEquals(listOf(3), shown.filter { it.isCurrent }.map { it.wallpaperId })
        // The item built with true is the one marked isOfficial, and sorting the already sorted
        // list again keeps it.
        assertEquals(listOf(2), shown.sortWallpapersCustomFirst("trace").filter { it.isOfficial }.map { it.wallpaperId })
    }

    @Test
    fun aCurrentIdMissingFromTheItemsMarksTheFirstOne() {
        // Id 9 is absent, so the first shown item, 4, is marked; an empty item list gives an empty
        // result.
        val shown = HardwareWallpaperSnapshot(9, listOf(item(4, true), item(5, false))).getWallpapers("trace")
        assertEquals(listOf(4), shown.filter { it.isCurrent }.map { it.wallpaperId })
        assertEquals(emptyList<WallpaperDisplayItem>(), HardwareWallpaperSnapshot(9, emptyList()).getWallpapers("trace"))
        assertEquals(
            HardwareWallpaperSnapshot(1, listOf(item(1, true))),
            HardwareWallpaperSnapshot(1, listOf(item(1, true))),
        )
    }
}
