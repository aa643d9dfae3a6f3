/*
 * Tests several separate jobs against a launcher activity: the reminder picker dialog, the gates
 * and user settings that decide secret chat, and the load-more adapter on linear and staggered
 * lists. It also covers a risk tag fetch with no server behind it and the presenter that passes
 * chosen red packet receivers to the send page. The user configuration store and the activity are
 * shared state, so both are reset after each test.
 */
package secretchat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.lark.pb.basic.v1.AppConfig
import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter
import com.norriren.component.universe_design.timepicker.impl.base.WheelView
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.calendar.impl.framework.usercomponent.CalendarUserComponent
import com.ss.android.lark.calendar.impl.utils.CallResult
import com.ss.android.lark.larkconfig.userconfig.UserConfigManager
import com.ss.android.lark.sdk.SdkSender
import com.ss.android.lark.todo.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import recycler2.LoadMoreRecyclerAdapter
import redpacket.designate.DesignateSendRedPacketPresenter
import reminder.picker.ReminderPickerDialog
import com.ss.android.lark.money.redpacket.send.base.BaseSendRedPacketModel
import com.ss.android.lark.money.redpacket.send.group.designate.DesignateSendRedPacketView
import com.ss.android.lark.money_export.SelectChatterDTO
import rendaNor.RendaNorFetcher
import secretchat.SecretChatController
import testsupport.withGates
import userconfig.UserConfigInfo

/** The jobs of the reminder picker, the secret chat gates, loading more of a list, risk tags. */
@RunWith(RobolectricTestRunner::class)
class ReminderSecretChatAndListJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; close tears it
     * down and clears the user configuration.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity = controller.get()

    @After
    fun close() {
        UserConfigManager.getInstance().getUserConfigStore().setUserConfigInfo(null)
        controller.pause().stop().destroy()
    }

    @Test
    fun theLauncherOpensTheReminderPickerAndConfirmReportsTheChosenReminder() {
        // Opening the screen by name shows the dialog, which is found as the latest dialog once
        // the looper drains.
        activity.open(Screens.find("ReminderPickerDialog")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as ReminderPickerDialog
        assertTrue(dialog.isShowing)
        val wheel = dialog.findViewById<WheelView>(R.id.reminder_wheel_normal)
        // The picker starts with item 2 selected, and confirm reports that same index before
        // dismissing.
        assertEquals(2, wheel.currentItem)
        val picked = ArrayList<Int>()
        dialog.setListener(object : ReminderPickerDialog.OnReminderSelectedListener {
            override fun onSelected(index: Int) {
                picked += index
            }
        })
        dialog.findViewById<TextView>(R.id.reminder_confirm).performClick()
        assertEquals(listOf(2), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aReminderIndexOutsideTheOptionsSelectsTheFirstAndCancelChoosesNothing() {
        val dialog = ReminderPickerDialog(activity, 0)
        dialog.show()
        val wheel = dialog.findViewById<WheelView>(R.id.reminder_wheel_normal)
        dialog.setSelectedIndex(3)
        // Whatever index 3 selects, the later 99 lies outside the options and puts the wheel back
        // on item 0.
        dialog.setSelectedIndex(99)
        assertEquals(0, wheel.currentItem)
        dialog.setListener(object : ReminderPickerDialog.OnReminderSelectedListener {
            // Any selection made during cancel fails the test, so cancel must dismiss without
            // calling the listener.
            override fun onSelected(index: Int) = throw AssertionError("cancel chose $index")
        })
        dialog.findViewById<TextView>(R.id.reminder_cancel).performClick()
        assertFalse(dialog.isShowing)
    }

    // A wheel with no values (cyclic, as wheels are by default) draws nothing.
    @Test
    fun aWheelWithNoValuesDrawsNothing() {
        val wheel = WheelView(activity)
        wheel.adapter = object : WheelAdapter<String> {
            override fun getItemCount() = 0
            override fun getItem(index: Int) = ""
            override fun indexOf(item: String) = -1
        }
        // The wheel needs a size before it draws; the test passes as long as drawing throws
        // nothing.
        wheel.layout(0, 0, 100, 200)
        wheel.draw(Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Stores a user configuration holding the server's crypto chat state as its number and the
     * user's own secret chat switch.
     */
    private fun userConfig(cryptoChat: AppConfig.CryptoChatState, secretChat: Boolean) =
        UserConfigManager.getInstance().getUserConfigStore()
            .setUserConfigInfo(UserConfigInfo(cryptoChat.value, secretChat))

    @Test
    fun secretChatIsOnBySChatElseByTheUsersSettingThenTheServerStateOrTheMainGate() {
        // The decision draws on gates, the user's switch and the server state; each withGates
        // block turns on the gates it names.
        val secretChat = SecretChatController.instance
        // No user configuration yet: off, unless the SChat gate opens it.
        withGates { assertFalse(secretChat.isFeatureEnabled("chat")) }
        withGates("schat.main") { assertTrue(secretChat.isFeatureEnabled(null)) }
        // The user's own switch off wins over the other gates.
        userConfig(AppConfig.CryptoChatState.ALLOW, false)
        withGates("secretchat.main") { assertFalse(secretChat.isFeatureEnabled("chat")) }
        // With the migrate gate on the server's crypto chat state decides, else secretchat.main.
        userConfig(AppConfig.CryptoChatState.DENY, true)
        withGates("lark.client.secretchat_priviledge_control.migrate", "secretchat.main") {
            assertFalse(secretChat.isFeatureEnabled("chat"))
        }
        userConfig(AppConfig.CryptoChatState.ALLOW, true)
        withGates("lark.client.secretchat_priviledge_control.migrate") { assertTrue(secretChat.isFeatureEnabled("chat")) }
        withGates("secretchat.main") { assertTrue(secretChat.isFeatureEnabled("chat")) }
        // With the server allowing and the user's switch on but no gates, secret chat stays off.
        withGates { assertFalse(secretChat.isFeatureEnabled("chat")) }
    }

    @Test
    fun secretChatFromAChatsSettingsFollowsTheNewGateOrTheOldOne() {
        val secretChat = SecretChatController.instance
        // Either chat setting gate is enough to support secret chat from a chat's settings; with
        // neither, it is off.
        withGates("cfc.chat.setting") { assertTrue(secretChat.isChatSupported) }
        withGates("im.chat.secure.create.from.chat.setting") { assertTrue(secretChat.isChatSupported) }
        withGates { assertFalse(secretChat.isChatSupported) }
        // The unavailable toast gate turns on only the toast, not the long-enter disable.
        withGates("im.chat.secure.unavailable.toast") {
            assertTrue(secretChat.profileChatConfig.isProfileSChatUnavailableToast())
            assertFalse(secretChat.profileChatConfig.isProfileSChatLongEnterDisable())
        }
    }

    /**
     * A load-more adapter of text rows 100 pixels tall that counts the item change notifications
     * it receives.
     */
    private class Rows(config: LoadMoreRecyclerAdapter.LoadMoreConfig) : LoadMoreRecyclerAdapter<String, RecyclerView.ViewHolder>(config) {
        var changes = 0

        override fun onItemsChanged() {
            changes++
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 100 }) {}

        override fun bindItem(holder: RecyclerView.ViewHolder, data: String, position: Int) {
            (holder.itemView as TextView).text = data
        }
    }

    @Test
    fun scrollingNearTheEndAsksForMoreOncePerItemCount() {
        var loads = 0
        val rows = Rows(LoadMoreRecyclerAdapter.LoadMoreConfig(threshold = 3) { loads++ })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = rows
        }
        // A 500 pixel list shows five 100 pixel rows, so the first scroll of 100 stays far from
        // the end.
        activity.showView(FrameLayout(activity).apply { addView(list, 480, 500) })
        rows.appendItems((1..20).map { "row $it" })
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollBy(0, 100)
        assertEquals(0, loads)
        // Near row 19, two scrolls in a row ask for more only once, because the item count has not
        // changed between them.
        list.scrollToPosition(19)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollBy(0, 10)
        list.scrollBy(0, 10)
        assertEquals(1, loads)
        // New items replace the old: the next scroll near the end asks again.
        rows.replaceItems((1..20).map { "new $it" })
        // Index 40 lies past the 20 rows, so nothing is removed and the count stays 20 throughout;
        // across the append, replace and removal, the adapter reports two item changes.
        rows.removeItemAt(40)
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling away and back brings the end within reach again.
        list.scrollBy(0, -300)
        list.scrollBy(0, 300)
        assertEquals(2, loads)
        assertEquals(20, rows.itemCount)
        assertEquals(2, rows.changes)
    }

    @Test
    fun aStaggeredGridAsksForMoreOncePerItemCount() {
        var loads = 0
        val rows = Rows(LoadMoreRecyclerAdapter.LoadMoreConfig(threshold = 3) { loads++ })
        val list = RecyclerView(activity).apply {
            // Two columns of 20 rows make ten rows of 100 pixels each, so a 400 pixel scroll of
            // the 500 pixel list brings the last rows near the end; the second scroll asks for
            // nothing more.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = rows
        }
        activity.showView(FrameLayout(activity).apply { addView(list, 480, 500) })
        rows.appendItems((1..20).map { "row $it" })
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollBy(0, 400)
        list.scrollBy(0, 50)
        assertEquals(1, loads)
    }

    @Test
    fun riskTagsAreAskedOfTheServerAndItsAbsenceIsTheFailure() {
        // runBlocking waits for the suspending fetch. With no server, the result is a failure
        // whose error is an SDK error carrying the no-server status.
        val result = runBlocking { RendaNorFetcher(CalendarUserComponent()).fetchRiskTags(listOf("doc-token")) }
        val error = (result as CallResult.Failure<ErrorResult>).error
        assertEquals(SdkSender.STATUS_NO_SERVER, (error as SdkSender.SdkError).status)
    }

    @Test
    fun theChosenRedPacketReceiversGoToTheSendPage() {
        val shown = ArrayList<List<SelectChatterDTO>>()
        val page = object : DesignateSendRedPacketView {
            override fun updateSelectedMembers(list: MutableList<SelectChatterDTO>) {
                // Copies each list it is given, so later changes to the mutable list do not alter
                // what was recorded.
                shown += list.toList()
            }
        }
        val presenter = DesignateSendRedPacketPresenter(BaseSendRedPacketModel(), page)
        // Submitting hands the chosen receivers to the page exactly once, in order.
        presenter.submitSelectedChatters(mutableListOf(SelectChatterDTO("u1"), SelectChatterDTO("u2")))
        assertSame(page, presenter.getView())
        assertEquals(listOf(listOf(SelectChatterDTO("u1"), SelectChatterDTO("u2"))), shown)
    }
}
