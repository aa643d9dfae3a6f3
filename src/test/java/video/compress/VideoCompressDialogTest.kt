/*
 * Checks VideoCompressDialog.compressPhotos, which shows a progress dialog and returns a stream of
 * the picked items. Pictures pass through, videos are compressed asynchronously, and items come
 * out in the given order before the stream completes. The test files don't exist, so each video's
 * compression fails and the item keeps its path. PhotoFileFilter, which orders file beans by a
 * photo list, is checked as well.
 */
package video.compress

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.fileselector.bean.FileBean
import com.ss.android.lark.R
import com.ss.android.lark.widget.photopicker.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoCompressDialogTest {
    /**
     * A fully set-up activity, so the dialog has a window to show in.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun photo(id: Int, name: String, video: Boolean) =
        Photo(id, File(activity.cacheDir, name).path).apply { isVideo = video }

    // Job: picked videos are compressed behind a progress dialog; a video that can't be compressed
    // is sent as it was, pictures go through untouched, and the stream ends once all are done.
    @Test
    fun everyPickedItemComesOutAndAFailedVideoKeepsItsPath() {
        // Neither name is ever written to the cache folder, which makes the video's compression
        // fail.
        val picture = photo(1, "a.jpg", false)
        val video = photo(2, "clip.mp4", true)
        val observer = VideoCompressDialog(activity).compressPhotos(listOf(picture, video), false) { }.test()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val deadline = System.currentTimeMillis() + 10_000
        // Compression finishes on other threads, so the test polls up to ten seconds for both
        // items before waiting for completion.
        while (observer.values().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        observer.awaitDone(5, TimeUnit.SECONDS)
        observer.assertComplete()
        assertEquals(listOf(picture, video), observer.values())
        // The video whose compression failed still points at its original path.
        assertEquals(File(activity.cacheDir, "clip.mp4").path, video.path)
    }

    @Test
    fun aVideoWithoutAnExtensionStillComesOut() {
        // A video name with no extension still yields the item, and the stream completes.
        val video = photo(4, "clip", true)
        val observer = VideoCompressDialog(activity).compressPhotos(listOf(video), false) { }.test()
        observer.awaitDone(10, TimeUnit.SECONDS)
        observer.assertComplete()
        assertEquals(listOf(video), observer.values())
    }

    @Test
    fun originalQualitySendsEverythingAsItIsAndCancelClosesTheFlow() {
        var closed = false
        val video = photo(3, "b.mp4", true)
        val observer = VideoCompressDialog(activity).compressPhotos(listOf(video), true) { closed = true }.test()
        // With original quality the stream has already completed when test() returns, and the
        // video passes unchanged.
        observer.assertComplete()
        assertEquals(listOf(video), observer.values())

        // The dialog's primary button runs the close callback given to compressPhotos.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(closed)
    }

    @Test
    fun filesFollowThePhotosOrderAndUnmatchedPhotosAreDropped() {
        // Photo 9 matches no bean and is dropped, and the second id-2 bean, /b2, is left out, so
        // each photo yields at most one bean.
        val files = listOf(FileBean(1, "/a"), FileBean(2, "/b"), FileBean(2, "/b2"))
        val photos = listOf(Photo(2, "/b"), Photo(9, "/x"), Photo(1, "/a"))
        assertEquals(listOf("/b", "/a"), PhotoFileFilter.filterByPhotos(files, photos).map { it.path })
    }
}
