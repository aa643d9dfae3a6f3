/*
 * Drives the home page preview card through a LiveData of boost data under Robolectric. The card
 * stays GONE until a value arrives, then binds the title and a native gallery, and a click on its
 * icon folds it and writes the fold into the boost cache. The second test starts from a cached,
 * folded value and checks that a value for a different base token unfolds the card and clears the
 * cached fold. Each change is followed by idle(), so the card's main-thread work is done before
 * the checks.
 */
package renvilix.boost

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.homepage.preview.HomePageBoostData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page preview card: it shows the boost's table view, folds, and keeps its fold state in the cache. */
@RunWith(RobolectricTestRunner::class)
class BoostViewContainerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val user = RenvilixUserComponent { null }

    /**
     * Builds preview data for a base token. The boost names table tbl1, view vew1 and title Sales,
     * and the native view is a gallery of two records, so a bound card's gallery adapter should
     * hold 2 items.
     */
    private fun preview(token: String) = BoostViewData(
        HomePageBoostData(token, "tbl1", "vew1", "Sales", "https://example.test/base/$token", 3),
        RenvilixNativeViewData().apply {
            subViewType = SubViewType.NativeGallery
            data = GalleryViewData().apply {
                recordDataMap = linkedMapOf("rec1" to "Alpha", "rec2" to "Beta")
                setting = GalleryViewData.GallerySetting()
            }
        })

    /**
     * Runs every task queued on Robolectric's main looper, so work the card posts after a LiveData
     * change is finished before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheBoostViewAndKeepsItsFoldInTheCache() {
        val live = MutableLiveData<BoostViewData?>()
        // With no value posted yet, the card starts GONE.
        val card = BoostViewContainer(activity, user, live, activity)
        assertEquals(View.GONE, card.visibility)

        live.value = preview("base1")
        idle()
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Sales", card.binding.titleTv.text.toString())
        val gallery = card.binding.nativeViewContainer.contentView as GalleryViewContainer
        assertEquals(2, gallery.recyclerView.adapter!!.itemCount)

        // Clicking the icon folds the card. Its target height becomes the folded height, and the
        // cache's copy now records collapsed as true.
        card.binding.iconContainer.performClick()
        assertTrue(card.collapsed)
        assertEquals(card.collapsedHeight, card.targetHeight)
        assertEquals(true, loadCachedBoostData()!!.collapsed)
    }

    @Test
    fun aFoldedCachedCardOpensForANewBase() {
        // getCacheObject(true) gives a copy marked folded, and isFromCache marks it as read back
        // from the cache, so the card opens folded.
        val cached = preview("base1").getCacheObject(true).apply { isFromCache = true }
        val live = MutableLiveData<BoostViewData?>(cached)
        val card = BoostViewContainer(activity, user, live, activity)
        idle()
        assertTrue(card.collapsed)

        // A value for base2 differs from the cached base1, so the card opens and rewrites the
        // cached fold as false.
        live.value = preview("base2")
        idle()
        assertFalse(card.collapsed)
        assertEquals(false, loadCachedBoostData()!!.collapsed)
    }
}
