/*
 * Checks how media items are grouped by tab. Each tab keeps only its own kind, in input order, cut
 * to a maximum, while the counts use every item.
 */
package photopicker.folder

import com.valreria.photopicker.v2.impl.data.model.MediaType
import com.valreria.photopicker.v2.impl.model.MediaTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaFolderBuilderTest {

    @Test
    fun eachTabKeepsItsKindInOrderCutToTheMaximumWhileCountsAreWhole() {
        val items = listOf(
            MediaItem(id = 1, type = MediaType.IMAGE),
            MediaItem(id = 2, type = MediaType.VIDEO),
            MediaItem(id = 3, type = MediaType.IMAGE),
            MediaItem(id = 4, type = MediaType.IMAGE),
            MediaItem(id = 5, type = MediaType.VIDEO),
        )
        val tabs = listOf(MediaTab.ALL, MediaTab.IMAGE, MediaTab.VIDEO)

        // With a maximum of 2, ALL keeps ids 1 and 2, images keep 1 and 3 with 4 cut, and videos
        // keep 2 and 5.
        val byTab = buildMediaItemsByTab(items, tabs, 2)
        // The map keeps the order in which the tabs were given.
        assertEquals(tabs, byTab.keys.toList())
        assertEquals(listOf(1L, 2L), byTab.getValue(MediaTab.ALL).map { it.id })
        assertEquals(listOf(1L, 3L), byTab.getValue(MediaTab.IMAGE).map { it.id })
        assertEquals(listOf(2L, 5L), byTab.getValue(MediaTab.VIDEO).map { it.id })

        // Counts are not cut: 5 items, 3 images, 2 videos.
        assertEquals(mapOf(MediaTab.ALL to 5, MediaTab.IMAGE to 3, MediaTab.VIDEO to 2), buildMediaCountByTab(items, tabs))
    }
}
