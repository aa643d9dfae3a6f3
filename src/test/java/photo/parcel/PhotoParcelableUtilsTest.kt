/*
 * Checks that photos written to a file read back with id, path, compressed path and video flag. It
 * also checks that a failure returns false or an empty list and never throws.
 */
package photo.parcel

import com.ss.android.lark.widget.photopicker.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoParcelableUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun photosWrittenToAFileReadBackWithTheirPaths() {
        // The cache folder does not exist yet and the write still succeeds, while the two-level
        // missing folder in the other test is refused.
        val file = File(folder.root, "cache/photos.bin").path
        val video = Photo(2, "/b.mp4").apply { compressPath = "/b-small.mp4"; isVideo = true }
        assertTrue(PhotoParcelableUtils.writePhotos(file, listOf(Photo(1, "/a.jpg"), video)))
        // a second write replaces the first
        assertTrue(PhotoParcelableUtils.writePhotos(file, listOf(video)))

        // Only the second write's single video comes back, with its compressed path and video flag
        // intact.
        val read = PhotoParcelableUtils.readPhotos(file)
        assertEquals(listOf(2), read.map { it.id })
        assertEquals("/b.mp4", read[0].path)
        assertEquals("/b-small.mp4", read[0].compressPath)
        assertTrue(read[0].isVideo)
    }

    @Test
    fun missingFilesAndFoldersGiveFalseOrAnEmptyList() {
        assertFalse(PhotoParcelableUtils.writePhotos(File(folder.root, "a/b/photos.bin").path, listOf(Photo(1, "/a.jpg"))))
        // An empty path is refused as well.
        assertFalse(PhotoParcelableUtils.writePhotos("", listOf(Photo(1, "/a.jpg"))))
        // Reading a file that does not exist gives an empty list.
        assertTrue(PhotoParcelableUtils.readPhotos(File(folder.root, "none.bin").path).isEmpty())
    }
}
