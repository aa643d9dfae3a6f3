/*
 * Runs the photo editor both inside a launched activity and as a standalone page, exercising its
 * first tool. Choosing the tool puts a clip view in the container, each click on that view rotates
 * it by another 90 degrees and records a history step, and undo reverses the last step. Saving
 * writes the photo to a file and passes the recorded clip steps to the callback as parcelable
 * actions. The history lives on a shared singleton, so the tests read it and add to it through
 * getInstance().
 */
package photoeditor

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.photoeditor.R
import com.ss.android.lark.photoeditor.impl.editaction.CropAndRotationAction
import com.ss.android.lark.photoeditor.impl.editaction.ParcelableEditAction
import com.ss.android.photoeditor.crop_rotate.PhotoClipView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import photoeditor.actions.EditActionConverter
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoEditorTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * The tool icons sit in one row, and the first child is the crop-and-rotate tool.
     */
    private fun cropIcon(): View = activity.findViewById<LinearLayout>(R.id.ll_plugin_icon_container).getChildAt(0)

    /**
     * The active tool's view is the first child of the container, so this works only after the
     * tool has been chosen.
     */
    private fun clipView(): PhotoClipView = activity.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0) as PhotoClipView

    @Test
    fun theEditorOpensFromTheLauncherAndItsToolRotatesAndUndoes() {
        activity.open(Screens.find("Photo editor")!!)
        val undo = activity.findViewById<View>(R.id.tv_back)
        // While the history is empty, undo is disabled.
        assertFalse(undo.isEnabled)

        cropIcon().performClick()
        assertTrue(cropIcon().isSelected)
        clipView().performClick()
        // One click on the clip view gives one 90 degree turn and one history step.
        assertEquals(90f, clipView().rotation)
        assertTrue(undo.isEnabled)

        undo.performClick()
        assertEquals(0f, clipView().rotation)
        assertFalse(undo.isEnabled)
        // Undoing the only step leaves the history empty and undo disabled again.
        assertTrue(PhotoEditor.getInstance().history.isEmpty())
    }

    @Test
    fun doneSavesThePhotoAndHandsOnOneActionPerClipStep() {
        val frame = FrameLayout(activity)
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        var saved: File? = null
        var actions: List<ParcelableEditAction> = emptyList()
        // The callback receives the saved file and the converted actions; show() returns a
        // non-null value, which is checked at the end.
        val handler = PhotoEditorPage(frame, photo) { file, list -> saved = file; actions = list }.show()
        val icon = frame.findViewById<LinearLayout>(R.id.ll_plugin_icon_container).getChildAt(0)
        icon.performClick()
        val clip = frame.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0)
        // Choosing the tool that is already active does not make it again.
        icon.performClick()
        assertSame(clip, frame.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0))
        clip.performClick()
        clip.performClick()
        // An entry that is not a clip step; the two-item action list below shows that it adds no
        // action.
        PhotoEditor.getInstance().addHistory(object : PhotoEditor.PhotoItemEntry {})

        frame.findViewById<View>(R.id.tv_save).performClick()

        assertTrue(saved!!.length() > 0)
        // Two clicks give two actions, each carrying the rotation reached at that step: 90, then
        // 180.
        assertEquals(listOf(90, 180), actions.map { (it as CropAndRotationAction).rotation })
        // No crop was made, so the step's crop rect is the whole 40 by 20 photo.
        assertEquals(RectF(0f, 0f, 40f, 20f), (actions[0] as CropAndRotationAction).cropRect)
        // Saving also removes the editor's views from the frame.
        assertEquals(0, frame.childCount)
        assertNotNull(handler)
    }

    @Test
    fun aListWithoutClipStepsGivesNoActions() {
        assertTrue(EditActionConverter.convertEditActions(emptyList()).isEmpty())
        // Entries that are not clip steps are dropped, so they convert to nothing.
        assertTrue(EditActionConverter.convertEditActions(listOf(object : PhotoEditor.PhotoItemEntry {})).isEmpty())
    }
}
