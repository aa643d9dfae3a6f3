/*
 * Tests the bottom list dialog built by MenuDialogs, through showList and through createListDialog
 * followed by showAtBottom. Each MenuItem2 pairs a label with an action, and the third item has a
 * null action. The list helper measures and lays out the ListView at 1080 by 1920, so adapter rows
 * and item clicks work off screen.
 */
package ui.menu2

import android.app.Dialog
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.widgets.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The bottom list dialog: its rows run their action and close it; cancel closes it too. */
@RunWith(RobolectricTestRunner::class)
class MenuDialogsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val actions = ArrayList<String>()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    private fun items() = listOf(
        MenuDialogs.MenuItem2("Copy") { actions += "copy" },
        MenuDialogs.MenuItem2("Forward") { actions += "forward" },
        MenuDialogs.MenuItem2("Delete", null),
    )

    /**
     * Without measure and layout the ListView would have no size, which the item clicks below
     * need.
     */
    private fun list(dialog: Dialog): ListView = dialog.findViewById<ListView>(R.id.list_dialog).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aTappedRowRunsItsActionAndCloses() {
        MenuDialogs.showList(activity, items())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val list = list(dialog)
        assertEquals(3, list.adapter.count)
        // A null convertView makes the adapter build a new row.
        val row = list.adapter.getView(1, null, list)
        assertEquals("Forward", row.findViewById<TextView>(R.id.text_menu).text.toString())
        // the last row has no divider below it
        assertEquals(View.GONE, list.adapter.getView(2, null, list).findViewById<View>(R.id.divider).visibility)
        // Clicks position 1, with item id 1, which runs the "Forward" action.
        list.performItemClick(row, 1, 1)
        assertEquals(listOf("forward"), actions)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRowWithoutActionLeavesTheDialogOpenAndCancelCloses() {
        val dialog = MenuDialogs.createListDialog(activity, items(), true)
        MenuDialogs.showAtBottom(activity, dialog)
        val list = list(dialog)
        // The "Delete" row has a null action; clicking it records nothing and leaves the dialog
        // open.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        assertTrue(dialog.isShowing)
        // Cancel closes the dialog without running any row's action.
        dialog.findViewById<View>(R.id.menu_cancel_item).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(actions.isEmpty())
    }
}
