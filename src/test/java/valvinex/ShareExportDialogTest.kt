/*
 * Drives ShareExportDialog through a running LauncherActivity and the activity-scoped
 * ShareExportViewModel. The dialog is opened through Screens.find, and the main looper must be
 * idled before the fragment appears under the share_export tag. Tests read the dialog's TextViews
 * in view-tree order to see which rows show, and click entries to check that the chosen item and
 * the cancel land in the view model.
 */
package valvinex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareExportDialogTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own activity, which
     * tearDown ends.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Scoped to the activity, so it is the same instance the dialog's clicks and item lists are
     * checked against.
     */
    private val viewModel = ViewModelProvider(activity)[ShareExportViewModel::class.java]

    private fun open(): ShareExportDialog {
        activity.open(Screens.find("ShareExportDialog")!!)
        // Fragment transactions run on the main looper; idling it lets findFragmentByTag see the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("share_export") as ShareExportDialog
    }

    /**
     * Depth first, children in index order, so the list follows the on-screen order; views that
     * are not text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theLauncherOpensTheDialogWithImageAndTextAndAClickGoesToTheViewModel() {
        val dialog = open()
        val root = dialog.requireView() as LinearLayout
        assertEquals(listOf("Share", "Image", "Text", "Cancel"), texts(root))

        // Child 1 of the root holds the item rows; the second entry of its first row is the Text
        // item, whose icon click reports "text".
        val row = (root.getChildAt(1) as ViewGroup).getChildAt(0) as LinearLayout
        row.getChildAt(1).findViewById<View>(com.bytedance.ee.bear.sheet.R.id.export_item_icon).performClick()
        assertEquals("text", viewModel.clickedItem.value)
    }

    @Test
    fun aNewListReplacesTheItemsAndUnknownTypesAreSkipped() {
        val dialog = open()
        // "pdf" is not a known type and is skipped, so only Image stays between the title and
        // Cancel.
        viewModel.setShareItems(arrayOf("pdf", "image"))
        assertEquals(listOf("Share", "Image", "Cancel"), texts(dialog.requireView()))
    }

    @Test
    fun cancelClosesTheDialogAndTellsTheViewModel() {
        val dialog = open()
        assertNull(viewModel.cancelled.value)
        val root = dialog.requireView() as LinearLayout
        // The last root child is the Cancel entry; the idle after the click lets the dismissal
        // commit before the fragment is looked up.
        root.getChildAt(root.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.cancelled.value)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("share_export") == null)
    }
}
