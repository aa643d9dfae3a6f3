/*
 * Inflates each of the picker's generated view bindings with the activity's inflater and checks
 * that every bound view is found. Also checks the error bind() raises when a required child is
 * absent.
 */
package photopicker.databinding

import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import com.valreria.photopicker.v2.impl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoPickerBindingsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val inflater = activity.layoutInflater

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun thePickerLayoutsInflateWithEveryBoundView() {
        val parent = FrameLayout(activity)
        val gallery = GalleryBinding.inflate(inflater, parent, true)
        // Attaching on inflate puts the root into the parent.
        assertSame(parent, gallery.root.parent)
        assertSame(gallery.inputContainer, gallery.root.findViewById(R.id.container_input))
        val bottom = BottomPhotoPickerBinding.inflate(inflater, null, false)
        // This layout's root carries the container id, so both fields are the same view.
        assertSame(bottom.root, bottom.container)
        // The bindings below are inflated only to show that each finds all of its views without
        // throwing.
        FooterMediaBinding.inflate(inflater, parent, false)
        HeaderPermissionBinding.inflate(inflater, null, false)
        MediaFolderItemBinding.inflate(inflater, null, false)
        MediaItemBinding.inflate(inflater, null, false)
        MediaListBinding.inflate(inflater, null, false)
        PreviewBottomSelectorBinding.inflate(inflater, null, false)
        val selector = MediaSelectorBinding.inflate(inflater, null, false)
        // An included layout gets its own binding, whose root is the view with the include's id.
        assertSame(selector.titleHintAllowAlbumPermission.root, selector.root.findViewById(R.id.title_hint_allow_album_permission))
    }

    @Test
    fun aMissingChildIsNamedInTheError() {
        val row = FrameLayout(activity)
        val error = runCatching { MediaListBinding.bind(row) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message names the absent view by its full resource name.
        assertEquals("Missing required view with ID: " + row.resources.getResourceName(R.id.empty_media_tv), error!!.message)
    }
}
