/*
 * Checks under Robolectric the confirmation dialog that ShareConfirmDialogs.createConfirmDialog
 * builds for a list of share targets. Each test finds views in the dialog's window by id or by
 * button text, clicks Send, and runs the main looper's queue. It then reads what the
 * SelectionCallback wrote into picked, so an empty list means the callback never ran.
 */
package zenmevan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import com.ss.android.vc.R
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.meeting.module.share.ShareItemType
import com.ss.android.vc.meeting.module.share.VideoChatShareItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The confirmation before a meeting is shared to users and chats. */
@RunWith(RobolectricTestRunner::class)
class ShareConfirmDialogsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own set-up activity, which
     * closeActivity ends afterwards.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: Activity = controller.get()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }
    private val picked = ArrayList<String>()
    /**
     * Writes one line per call: the users list, the groups list and the message, as lists print,
     * e.g. "[101] [202, 303] Join us".
     */
    private val callback = ShareConfirmDialogs.SelectionCallback { users, groups, message -> picked += "$users $groups $message" }

    /**
     * Searches the view tree depth first and gives the first Button whose text equals text, or
     * null when none does.
     */
    private fun button(root: View, text: String): Button? = when {
        root is Button && root.text == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { button(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The first test expects 303 in the second list beside the group 202, though it is typed USER
     * and differs from 101 only in its last argument.
     */
    private val shares = arrayListOf(
        VideoChatShareItem("101", "Ann", "", ShareItemType.USER, false),
        VideoChatShareItem("202", "Team", "", ShareItemType.GROUP, false),
        VideoChatShareItem("303", "Secret", "", ShareItemType.USER, true),
    )

    @Test
    fun confirmingSendsUsersAndChatsApartWithTheMessage() {
        // The dialog is nullable; the last line of the second test shows a case that gives null.
        val dialog = ShareConfirmDialogs.createConfirmDialog(activity, shares, callback, VideoChat())!!
        val content = dialog.window!!.decorView
        val grid = content.findViewById<RecyclerView>(R.id.multi_pick_rv)
        // Gives the grid a size and lays it out before its adapter is read.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(3, grid.adapter!!.itemCount)
        // The first row's id is the first share's id "101" as a number.
        assertEquals(101L, grid.adapter!!.getItemId(0))
        content.findViewById<EditText>(R.id.addition_text).setText("Join us")

        button(content, "Send")!!.performClick()
        // Runs what the click queued on the main looper, so a callback posted there has run before
        // picked is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("[101] [202, 303] Join us"), picked)
    }

    @Test
    fun oneShareShowsItsNameAndALockedMeetingSendsNothing() {
        val locked = VideoChat().apply { videoChatSettings = VideoChatSettings().apply { isLocked = true } }
        val dialog = ShareConfirmDialogs.createConfirmDialog(activity, arrayListOf(shares[0]), callback, locked)!!
        val content = dialog.window!!.decorView
        assertEquals("Ann", content.findViewById<TextView>(R.id.single_pick_name).text.toString())
        // With a single share, its name shows in single_pick_name and the grid of targets is
        // hidden.
        assertEquals(View.GONE, content.findViewById<View>(R.id.multi_pick_rv).visibility)

        button(content, "Send")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Send on a locked meeting never reaches the callback.
        assertTrue(picked.isEmpty())
        // A list whose only item is null, with no meeting, gives no dialog.
        assertNull(ShareConfirmDialogs.createConfirmDialog(activity, arrayListOf<VideoChatShareItem?>(null), callback, null))
    }
}
