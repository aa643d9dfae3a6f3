/*
 * Opens the album screen and checks that the gallery's selection and the input fragment inside it
 * stay in step through the gallery's coordinator. The selection manager of the gallery's media
 * view model drives the input's session attachments. Changes made in the input flow back to that
 * manager and to the activity-wide picker view model. The picker's bottom sheet state decides
 * whether sending is possible, and sending goes through a process-wide upload registry.
 */
package photopicker.inject

import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.attachment.AlbumUploadRegistry
import app.photopicker.grid.GridItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.valreria.camera.impl.AlbumInputFragment
import com.valreria.photopicker.v2.impl.MediaGalleryFragment
import com.valreria.photopicker.v2.impl.R
import com.valreria.photopicker.v2.impl.viewmodel.MediaGalleryLiveDataViewModel
import com.valreria.photopicker.v2.impl.viewmodel.MediaPickerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InjectInputCoordinatorTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val a = Uri.parse("content://media/external/images/media/1")
    private val b = Uri.parse("content://media/external/images/media/2")

    private lateinit var gallery: MediaGalleryFragment
    private lateinit var media: MediaGalleryLiveDataViewModel
    private lateinit var picker: MediaPickerViewModel
    private lateinit var input: AlbumInputFragment

    @After
    fun tearDown() {
        // Removes the upload callback that the first test registers.
        AlbumUploadRegistry.unregister("")
        controller.pause().stop().destroy()
    }

    private fun openAlbum() {
        activity.open(Screens.find("Album input")!!)
        // Idling the main looper lets the pending fragment transactions run before the fragments
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        gallery = activity.supportFragmentManager.findFragmentById(com.ss.android.lark.R.id.screen_container) as MediaGalleryFragment
        // The media view model is scoped to the gallery fragment, while the picker view model is
        // shared at activity scope.
        media = ViewModelProvider(gallery)[MediaGalleryLiveDataViewModel::class.java]
        picker = ViewModelProvider(activity)[MediaPickerViewModel::class.java]
        // The input fragment lives in the gallery's own child fragment manager, not in the
        // activity's.
        input = gallery.childFragmentManager.findFragmentById(R.id.container_input) as AlbumInputFragment
    }

    /**
     * Attachments as source URI strings, in the input's order.
     */
    private fun attached() = input.session.albumSnapshot.attachments.map { it.sourceUri }

    @Test
    fun theAlbumsSelectionFillsItsInputAndTheInputSends() {
        openAlbum()
        assertTrue(gallery.coordinator!!.isReadyForInput())

        media.selectionManager.select(GridItem(a))
        media.selectionManager.select(GridItem(b))
        // Each album pick adds an attachment, in selection order.
        assertEquals(listOf(a.toString(), b.toString()), attached())
        // With attachments present, the coordinator reports the back press as handled.
        assertTrue(gallery.coordinator!!.onBackPressed())

        media.selectionManager.toggle(GridItem(a))
        // Toggling an already selected item takes its attachment away.
        assertEquals(listOf(b.toString()), attached())

        // Deleting in the input takes the item off the album's selection too.
        input.deleteAttachment(b)
        assertTrue(attached().isEmpty())
        assertFalse(media.selectionManager.isSelected(b))
        // Once the last item is gone, the picker's multi-selection pair holds false as its second
        // value.
        assertEquals(false, picker.selectionMultiConfirmed.value!!.second)

        // A photo from the camera is selected, and so attached.
        input.callback.onUrisReceived(listOf(a.toString()))
        assertEquals(listOf(a.toString()), attached())

        val row = input.requireView() as LinearLayout
        val send = row.getChildAt(1) as TextView
        // Send stays disabled until the bottom sheet is expanded.
        assertFalse(send.isEnabled)
        picker.bottomSheetOnStateChanged.value = BottomSheetBehavior.STATE_EXPANDED
        assertTrue(send.isEnabled)
        val sent = ArrayList<String>()
        AlbumUploadRegistry.register("") { sent.add(it) }
        (row.getChildAt(0) as EditText).setText("hi")
        send.performClick()
        // Only the typed text reaches the callback, and the field is cleared after sending.
        assertEquals(listOf("hi"), sent)
        assertEquals("", (row.getChildAt(0) as EditText).text.toString())
    }

    @Test
    fun theFirstPickReplacesAttachmentsTheInputAlreadyHad() {
        openAlbum()
        // b is attached straight to the input, not picked in the album.
        input.addAttachment(b, false)
        media.selectionManager.select(GridItem(a))
        // The first album pick replaces the attachment the input already had instead of adding to
        // it; later picks append.
        assertEquals(listOf(a.toString()), attached())
        media.selectionManager.select(GridItem(b))
        assertEquals(listOf(a.toString(), b.toString()), attached())
    }
}
