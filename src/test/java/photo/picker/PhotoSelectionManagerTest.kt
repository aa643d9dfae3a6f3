/*
 * Checks the picker's selection manager, which keeps the selected photos in the order they were
 * chosen. refreshPhotoStates() writes each item's order label, selected, selectable and enabled
 * states, plus any custom text, size and duration stored by id. The tests read the items only
 * after a refresh, and they change preview mode or selection between refreshes to see the states
 * recomputed.
 */
package photo.picker

import com.ss.android.lark.widget.photopicker.PickerParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoSelectionManagerTest {

    private fun photo(id: Int, path: String, video: Boolean = false) = PhotoItem2().apply {
        photoId = id
        this.path = path
        isVideo = video
    }

    @Test
    fun selectionOrderLimitAndMixedMediaRulesApplyOnRefresh() {
        val manager = PhotoSelectionManager(PickerParams(true, 2, false, false, 3))
        val first = photo(1, "/a.jpg")
        val second = photo(2, "/b.jpg")
        val video = photo(3, "/c.mp4", video = true)
        val all = listOf(first, second, video)

        manager.setSelected(second, true)
        manager.setSelected(first, true)
        // Selecting the same photo twice leaves one entry, so the labels stay "1" for second and
        // "2" for first, while the unselected video gets an empty label.
        manager.setSelected(first, true)
        manager.refreshPhotoStates(all)

        assertEquals("1", second.getOrderLabel())
        assertEquals("2", first.getOrderLabel())
        assertEquals("", video.getOrderLabel())
        // the limit is reached: only the unselected photo is blocked
        assertTrue(video.isSelectable())
        assertFalse(first.isSelectable())
        // with a selection in the mixed list, an unselected item follows its kind outside preview
        assertTrue(video.isEnabled())
        assertFalse(first.isEnabled())

        // Deselecting second moves first up to label "1", and entering preview changes the enabled
        // rules at the next refresh.
        manager.setSelected(second, false)
        manager.setInPreview(true)
        manager.refreshPhotoStates(all)
        assertEquals("1", first.getOrderLabel())
        assertFalse(second.isSelected2())
        assertFalse(video.isSelectable())
        // in preview a video can't join a multiple selection
        assertFalse(video.isEnabled())
        assertTrue(second.isEnabled())
        assertEquals(listOf(first), manager.getSelectedPhotos())
    }

    @Test
    fun customTextReplacesThePathAndKeepsTheFirstOriginalAsDisplayName() {
        val manager = PhotoSelectionManager(PickerParams(false, 1, false, false, 1))
        val item = photo(7, "/orig.jpg")
        // Custom text and metadata are keyed by the id as a string. The second setCustomText()
        // overwrites the path, but the display name keeps the path the item had before any
        // replacement.
        manager.setCustomText("7", "first")
        manager.setDimensions("7", 640, 480)
        manager.setDuration("7", 1500L)
        manager.refreshPhotoStates(listOf(item))
        manager.setCustomText("7", "second")
        manager.refreshPhotoStates(listOf(item))

        assertEquals("second", item.path)
        assertEquals("/orig.jpg", item.getDisplayName())
        assertEquals(640, item.width)
        assertEquals(480, item.height)
        assertEquals(1500, item.duration)
        assertFalse(item.isEnabled())
    }
}
