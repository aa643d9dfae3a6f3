/*
 * Opens the RichTextDialog screen from a launcher activity and checks how it edits mentions.
 * Typing "@" after a space starts the assignee picker. RichTextDialogController.insertItem writes
 * the mention into the text and its id into the rich content, and the save button shows the text
 * in a toast. tearDown destroys the activity, so each test opens a fresh dialog.
 */
package tasklist.share

import android.widget.EditText
import com.norriren.component.universe_design.dialog.UDDialog
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.assignee.add.mvvm.TodoAssigneeAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RichTextDialogTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun open(): UDDialog {
        Screens.all.first { it.title == "RichTextDialog" }.open(activity)
        // The screen is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as UDDialog
    }

    @Test
    fun typingAtOpensTheAssigneePageAndThePickedMentionIsSaved() {
        val dialog = open()
        val input = dialog.findViewById<EditText>(R.id.edittext_richtext_input)
        assertEquals("Notes", input.text.toString())
        input.text.append(" ")
        input.text.append("@")
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(TodoAssigneeAddActivity::class.java.name, picker.component!!.className)
        // The picker intent carries request code 11; if the extra were missing, the default of 0
        // would fail the check.
        assertEquals(11, picker.getIntExtra("add_todo_user_request_code", 0))

        val editor = dialog.getController() as RichTextDialogController
        editor.insertItem("user-2", "Alex")
        // The inserted mention is followed by one space, so "Notes " grows to "Notes @Alex ".
        assertEquals("Notes @Alex ", input.text.toString())
        assertEquals(listOf("user-2"), editor.getRichContent().rich_text.element_ids)
        dialog.findViewById<android.view.View>(com.ss.android.lark.R.id.richtext_save).performClick()
        assertEquals("Saved: Notes @Alex ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingIntoAMentionRemovesItWhole() {
        val dialog = open()
        val input = dialog.findViewById<EditText>(R.id.edittext_richtext_input)
        input.setSelection(input.length())
        input.text.append("@")
        val editor = dialog.getController() as RichTextDialogController
        editor.insertItem("user-3", "Kim")
        val text = input.text
        // This removes one character inside the mention, just before its trailing space; the
        // editor then drops the whole mention and its id, leaving "Notes ".
        text.delete(text.length - 2, text.length - 1)
        assertEquals("Notes ", text.toString())
        assertEquals(emptyList<String>(), editor.getRichContent().rich_text.element_ids)
    }
}
