package ui.widgets

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.norriren.component.universe_design.image.UDAvatarList
import com.norriren.component.universe_design.image.UDTextAvatar
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem
import com.ss.android.lark.todo.impl.features.detail.viewmodel.DetailState
import com.ss.android.lark.utils.UIHelper
import android.text.InputFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TodoWidgetsTest {

    /**
     * setup() takes the activity through create, start and resume, so views built from it have a
     * themed context. closeActivity walks it back down in the reverse order.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theAssigneeListShowsLocalAvatarsAndARestyledMoreCount() {
        // With maxCount 2 and three items, the list shows one real avatar and uses the second slot
        // for a more-count avatar. That is why childCount is 2 and not 3.
        val list = UDAvatarList(activity).apply { maxCount = 2 }
        val items = listOf(AssigneeAvatarItem("1", avatarResId = R.drawable.ud_icon_voice_outlined),
            AssigneeAvatarItem("2"), AssigneeAvatarItem("3"))
        // avatarSizeSp 20 sizes both the image avatar and the more-count avatar. Each is compared
        // with UIHelper.sp2px(20) after an unconstrained measure(0, 0).
        list.adapter = AvatarListAdapter(items).apply { avatarSizeSp = 20 }
        assertEquals(2, list.childCount)
        val first = list.getChildAt(0) as android.widget.ImageView
        // createdFromResId shows that the first avatar was loaded from the local drawable given in
        // its item.
        assertEquals(R.drawable.ud_icon_voice_outlined, shadowOf(first.drawable).createdFromResId)
        first.measure(0, 0)
        assertEquals(UIHelper.sp2px(20), first.measuredWidth)
        val more = list.getChildAt(1)
        assertTrue(more is UDTextAvatar)
        more.measure(0, 0)
        assertEquals(UIHelper.sp2px(20), more.measuredWidth)
    }

    @Test
    fun aDialogWithoutTitleStylesItsMessageAsOneAndItsButtonAnswersZero() {
        val answers = mutableListOf<Int>()
        // An empty title string hides the title view, and the message is then expected in bold and
        // in lkui_N900.
        val dialog = DialogHelper2.createDialog(activity, "", "Removed", "OK",
            DialogInterface.OnClickListener { _, which -> answers += which }, null)
        dialog.show()
        assertEquals(View.GONE, dialog.titleView.visibility)
        assertEquals(Typeface.BOLD, dialog.messageView.typeface.style and Typeface.BOLD)
        assertEquals(activity.getColor(R.color.lkui_N900), dialog.messageView.currentTextColor)
        // Clicking the only button reports which as 0 to the listener and dismisses the dialog.
        dialog.buttonView.performClick()
        assertEquals(listOf(0), answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun overlongInputIsRefusedWholeAndTheNoticeIsThrottled() {
        val notices = mutableListOf<Any>()
        val edit = EditText(activity)
        // The filter caps text at 5 characters and refuses an edit whole instead of cutting it
        // short. "abc" plus "def" would make 6, so nothing is added. "gh" reaches exactly 5 and is
        // kept. Replacing "ab" with "xyz" would make 6, so it is refused.
        edit.filters = arrayOf<InputFilter>(MaxLengthInputFilter(5, { notices += it }, DetailState.DetailStateG3))
        edit.setText("abc")
        edit.text.append("def")
        assertEquals("abc", edit.text.toString())
        edit.text.append("gh")
        assertEquals("abcgh", edit.text.toString())
        edit.text.replace(0, 2, "xyz")
        assertEquals("abcgh", edit.text.toString())
        // Two edits were refused but only one notice arrived, because a second refusal right after
        // the first is not reported. After the clock advances 600 ms, the next refusal notifies
        // again.
        assertEquals(listOf<Any>(DetailState.DetailStateG3), notices)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        edit.text.append("!")
        assertEquals(2, notices.size)
    }

    @Test
    fun theLoadFailedStatusCarriesTheTodoTextsAndImages() {
        val status = LoadFailedStatus(FrameLayout(activity))
        assertEquals(activity.getString(R.string.Todo_Task_LoadFailedTryAgainLater), status.loadFailedText)
        assertEquals(R.drawable.illustration_empty_positive_im_default, status.emptyImage)
    }
}
