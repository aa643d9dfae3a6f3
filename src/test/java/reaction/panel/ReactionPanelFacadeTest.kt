package reaction.panel

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.panel.PanelItem
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.newemoji.larkemoji.LarkEmojiSource
import com.ss.android.vc.meeting.module.reaction.MeetingReactionView
import com.ss.vc.core.inmeeting.module.webinar.WebinarModel
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import testsupport.LauncherMeetingTest

/** The meeting's reaction panel, opened by the reaction button of the launcher's meeting. */
@RunWith(RobolectricTestRunner::class)
class ReactionPanelFacadeTest : LauncherMeetingTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPanel(): PopupWindow {
        activity.findViewById<View>(R.id.reaction_button).performClick()
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    private fun local() = MeetingSessionManager.getInstance().getCurrentMeeting()!!
        .getParticipantModule().getParticipantStore().getLocalParticipant().participantSettings.conditionEmojiInfo

    @Test
    fun thePhonePanelListsTheEmojisAndRaisesTheHand() {
        Screens.find("Reaction panel")!!.open(activity)
        val popup = openPanel()
        assertTrue(popup.isShowing)
        val content = popup.contentView
        assertEquals(LarkEmojiSource.keys.size + 2, content.findViewById<RecyclerView>(R.id.emoji_panel).adapter!!.itemCount)
        assertEquals(3, content.findViewById<RecyclerView>(R.id.rv_vc_specific_reacion).adapter!!.itemCount)
        assertEquals(View.GONE, content.findViewById<View>(R.id.not_allow_send_reaction_view).visibility)
        assertEquals("Raise hand", content.findViewById<TextView>(R.id.tv_status_reaction_raise_hand).text.toString())

        content.findViewById<View>(R.id.ll_status_reaction_raise_hand).performClick()
        idle()
        assertTrue(local().isHandsUp)
        assertEquals("HandsUp", local().handsUpEmojiKey)
        assertFalse(popup.isShowing)

        val again = openPanel().contentView
        assertEquals("Lower hand", again.findViewById<TextView>(R.id.tv_status_reaction_raise_hand).text.toString())
    }

    @Test
    fun aReactionSentFromThePadPanelComesFirstAmongTheRecentOnes() {
        Screens.find("Reaction panel (pad)")!!.open(activity)
        val popup = openPanel()
        assertTrue(popup.isShowing)
        val specific = popup.contentView.findViewById<RecyclerView>(R.id.rv_vc_specific_reacion)
        val adapter = specific.adapter as SpecificReactionAdapter
        val holder = adapter.createViewHolder(specific, 0)
        adapter.bindViewHolder(holder, 2)
        holder.itemView.performClick()
        val reactions = MeetingSessionManager.getInstance().getCurrentMeeting()!!.getReactionModule().getReactionView() as MeetingReactionView
        assertEquals(listOf("HEART"), reactions.recentKeys)

        // The recent reactions open the panel's list, under their own title.
        val list = openPanel().contentView.findViewById<RecyclerView>(R.id.emoji_panel).adapter!!
        assertEquals(PanelItem.TYPE_CUSTOM_AREA, list.getItemViewType(1))
    }

    @Test
    fun reactionsTurnedOffShowTheNoticeInPlaceOfTheLists() {
        Screens.find("Reaction panel")!!.open(activity)
        val anchor = activity.findViewById<View>(R.id.reaction_button)
        val meeting = MeetingSessionManager.getInstance().getCurrentMeeting()!!
        val self = meeting.getParticipantModule().getParticipantStore().getLocalParticipant()
        val none = object : ReactionClickListener {
            override fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int) {}
            override fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int) {}
            override fun onReset() {}
        }
        PhoneReactionPanelFacade.PhonePanelBuilder(anchor).setDismissListener(none).build().showPanel(anchor, false, 1080, 0, 0, self, false, false, 0)
        idle()
        val off = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, off.findViewById<View>(R.id.not_allow_send_reaction_view).visibility)
        assertEquals(View.VISIBLE, off.findViewById<View>(R.id.not_allow_send_reaction_divider).visibility)
        assertEquals(View.GONE, off.findViewById<View>(R.id.emoji_panel).visibility)
        assertEquals(View.GONE, off.findViewById<View>(R.id.rv_vc_specific_reacion).visibility)
    }

    @Test
    fun aWebinarAttendeeWithoutARaisedHandSeesNoStatusButtons() {
        Screens.find("Reaction panel")!!.open(activity)
        (MeetingSessionManager.getInstance().getCurrentMeeting()!!.getWebinarModule().getWebinarModel() as WebinarModel).setWebinar(true)
        val content = openPanel().contentView
        assertEquals(View.GONE, content.findViewById<View>(R.id.ll_status_reaction_raise_hand).visibility)
    }
}
