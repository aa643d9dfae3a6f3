/*
 * Opens the TaskListShareDialog screen for list-1 and checks each of its actions. These are the
 * collaborator avatars, copying the list link to the clipboard, sharing the link through a
 * chooser, and opening the invite and member pages with the list's data. next() reads the activity
 * Robolectric recorded as started, so each action is checked right after its tap.
 */
package tasklist.share

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.norriren.component.universe_design.image.UDAvatarList
import com.norriren.component.universe_design.image.UDTextAvatar
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.chatlist.mvvm.TaskListMembersActivity
import com.ss.android.lark.todo.impl.features.detail.assignee.add.mvvm.TodoAssigneeAddActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskListShareDialogTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun open(): Dialog {
        Screens.all.first { it.title == "TaskListShareDialog" }.open(activity)
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next started
     * activity.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theDialogShowsTheCollaboratorsAndCopiesTheListsLink() {
        val dialog = open()
        val avatars = dialog.findViewById<UDAvatarList>(R.id.task_list_collaborators)
        // The avatar list has three children, and the third is a UDTextAvatar.
        assertEquals(3, avatars.childCount)
        assertTrue(avatars.getChildAt(2) is UDTextAvatar)

        dialog.findViewById<android.view.View>(R.id.task_list_copy_link_icon).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("app://client/todo/tasklist?guid=list-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Copying the link also closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sharingSendsTheLinkWithTheOwnersRoleAsWriter() {
        open().findViewById<android.view.View>(R.id.task_list_share_icon).performClick()
        // The share tap starts a chooser, and the intent sent is its EXTRA_INTENT. Its text is the
        // copied link with role and source query parameters added.
        val sent = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("app://client/todo/tasklist?guid=list-1&role=2&source=2", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun inviteAndManageOpenTheirPagesForTheList() {
        open().findViewById<android.view.View>(R.id.task_list_invite_collaborator_container).performClick()
        val invite = next()
        assertEquals(TodoAssigneeAddActivity::class.java.name, invite.component!!.className)
        // The invite page gets the current collaborator ids preselected and a flag for adding a
        // task-list collaborator.
        assertEquals(arrayListOf("user-1"), invite.getStringArrayListExtra("add_assignee_selected_ids"))
        assertTrue(invite.getBooleanExtra("add_task_list_collaborator", false))

        // A fresh dialog is opened for the manage action.
        open().findViewById<android.view.View>(R.id.task_list_manage_collaborator_container).performClick()
        val manage = next()
        assertEquals(TaskListMembersActivity::class.java.name, manage.component!!.className)
        assertEquals("list-1", manage.getStringExtra("task_list_members_container_id"))
        // Building the members page from the recorded intent checks what it reads from those
        // extras: it is not in invite mode, and it finds the list's owner.
        val page = Robolectric.buildActivity(TaskListMembersActivity::class.java, manage).setup().get()
        assertFalse(page.isInvite)
        assertEquals("Robin", page.owner!!.name)
    }
}
