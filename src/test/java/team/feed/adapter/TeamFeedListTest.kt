/*
 * Builds the team feed RecyclerView from TeamFeedList on a launcher activity and checks its rows.
 * These are the team, its chat with a badge, a hidden-groups row and a create-team entry, whose
 * taps show toasts. It also checks TeamChatItemAdapter's change payloads and its item ids drawn
 * from a SequentialIdCache. TeamOfflineManager.offlineRestricted is shared state, so tearDown
 * resets it.
 */
package team.feed.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.team.R
import com.ss.android.lark.team.util.TeamOfflineManager
import event.payload.FeedItemState
import event.payload.TargetPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeamFeedListTest {

    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun tearDown() {
        TeamOfflineManager.offlineRestricted = false
        controller.pause().stop().destroy()
    }

    /**
     * Measuring and laying out at 1080 by 1920 makes the recycler bind its rows, so
     * findViewHolderForAdapterPosition can find them.
     */
    private fun laidOut(): RecyclerView = TeamFeedList.view(controller.get()).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theFeedShowsTheTeamItsChatWithBadgeTheHiddenGroupsAndCreatesATeam() {
        val feed = laidOut()
        assertEquals("Design", feed.row(0).findViewById<TextView>(R.id.team_name).text.toString())
        val chat = feed.row(1)
        assertEquals("Design weekly", chat.findViewById<TextView>(R.id.chat_name).text.toString())
        assertEquals("3", chat.findViewById<TextView>(R.id.chat_badge).text.toString())
        assertEquals("1 hidden groups", feed.row(2).findViewById<TextView>(R.id.text).text.toString())

        // The tap goes to chat_info_container, not to the row itself.
        chat.findViewById<View>(R.id.chat_info_container).performClick()
        assertEquals("Chat chat-1", ShadowToast.getTextOfLatestToast())
        feed.row(3).performClick()
        assertEquals("Create team", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun whileTeamsAreOfflineTheCreateEntryOnlySaysSo() {
        TeamOfflineManager.offlineRestricted = true
        // With the flag set, the create entry shows only the offline message.
        laidOut().row(3).performClick()
        assertEquals("Creating teams is no longer available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChatRowChangeNamesEachChangedPartAndIdsStayPerChat() {
        val ids = SequentialIdCache()
        val binder = TeamChatItemAdapter(object : ChatItemActionCallback {
            override fun onChatClick(teamId: Long, chatId: String) {}
            override fun onMenuAction(teamId: Long, chatId: String, isPrimary: Boolean) {}
        }, ids)
        val old = TeamFeedList.rows()[1] as TargetPayload
        val renamed = old.copy(target = old.target.copy(name = "Design daily", badgeCount = 4))
        // Renaming and changing the badge give 0x24, while hiding the item and clearing atInfo
        // give 0x48, so each set of changed parts has its own value.
        assertEquals(0x24, binder.getChangePayload(old, renamed))
        val hidden = old.copy(target = old.target.copy(item = FeedItemState(true), atInfo = null))
        assertEquals(0x48, binder.getChangePayload(old, hidden))
        // Ids come from the cache starting at 100. The chat takes 100, the next request, for team
        // 7, takes 101, and the renamed copy of the same chat gets 100 again.
        assertEquals(100L, binder.getItemId(old))
        assertEquals(101L, ids.getTeamId(7))
        assertEquals(100L, binder.getItemId(renamed))
    }
}
