package uservote

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.android.vc.entity.vote.UserVoteInfo
import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.vc.core.inmeeting.module.vote.model.MeetingVoteModel
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteListUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.UserVoteViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.vote2.VoteListDialog
import vote4.UserVoteViewHolder

/** The poll screens as the launcher opens them, each through its view, view model and dialog. */
@RunWith(RobolectricTestRunner::class)
class VoteScreensTest {
    private val launched = mutableListOf<ActivityController<LauncherActivity>>()

    private fun open(title: String): Dialog {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }
        controller.get().open(Screens.find(title)!!)
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @After
    fun closeActivities() = launched.forEach { it.pause().stop().destroy() }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> Dialog.all(): List<T> = views(window!!.decorView).filterIsInstance<T>()

    private fun Dialog.texts(): List<String> = all<TextView>().map { it.text.toString() }

    @Test
    fun theCreateDialogStartsThePollItsFormHolds() {
        val dialog = open("VoteCreateDialog")
        val inputs = dialog.all<EditText>()
        inputs[0].setText("Lunch?")
        inputs[1].setText("Yes")
        inputs[2].setText("No")
        dialog.all<Button>().first { it.text == "Start poll" }.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
    }

    @Test
    fun aFormWithoutTwoOptionsStartsNothing() {
        val dialog = open("VoteCreateDialog")
        val inputs = dialog.all<EditText>()
        inputs[0].setText("Lunch?")
        inputs[1].setText("Yes")
        dialog.all<Button>().first { it.text == "Start poll" }.performClick()

        assertTrue(dialog.isShowing)
        assertNotNull(inputs[0].error)
    }

    @Test
    fun aParticipantVotesAndSeesTheCounts() {
        val dialog = open("UserVoteViewHolder")
        assertTrue("Where shall we meet?" in dialog.texts())
        dialog.all<CheckBox>().first { it.text == "Office" }.isChecked = true
        dialog.all<Button>().first { it.text == "Vote" }.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.texts().containsAll(listOf("Office · 1 ✓", "Online · 1")))
        assertTrue(dialog.all<CheckBox>().isEmpty())
    }

    @Test
    fun aVoteUpdateShowsTheCountsItBrings() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }.get()
        val voteId = VoteScreens.meetingPoll()
        val state = UserVoteViewModel(VoteScreens.MEETING_ID, VoteScreens.PARTICIPANT).apply { show(voteId) }.uiState
        val holder = UserVoteViewHolder(activity)
        val card = holder.createView()
        holder.bindData(state, voteId, VoteScreens.MEETING_ID, VoteScreens.PARTICIPANT)
        holder.updateVoteStatistic(VoteStatisticInfo().apply {
            voteInfo = state.voteDetail!!.voteInfo
            optionCounts = listOf(1, 1)
            chosenIndexes = listOf(0)
            chooseStatus = UserVoteInfo.ChooseStatus.SUCCESS
        }, true)

        val texts = views(card).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Office · 1 ✓", "Online · 1")))
    }

    @Test
    fun theHostClosesThePollFromItsDetailAndGetsANewOne() {
        val detail = open("VoteStatisticDialog")
        val create = detail.findViewById<TextView>(R.id.dialog_tv_right_action)
        assertEquals(View.VISIBLE, create.visibility)
        create.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(detail.isShowing)
        val newPoll = ShadowDialog.getLatestDialog()
        assertTrue(newPoll.isShowing && "Start poll" in newPoll.all<Button>().map { it.text })
        val model = MeetingVoteModel.of(VoteScreens.MEETING_ID)
        val statuses = (1..50).mapNotNull { model.statistic(it.toString(), VoteScreens.HOST)?.voteInfo?.voteStatus }
        assertTrue(MeetingVoteInfo.VoteStatus.CLOSE in statuses)
    }

    @Test
    fun theAnnouncedResultClosesOnATapAroundIt() {
        val dialog = open("VoteResultDialog")
        assertTrue("Results announced" in dialog.texts())
        dialog.all<View>().first { it.hasOnClickListeners() && it !is TextView }.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isShowing)
    }

    @Test
    fun theVotersOfAnOptionAreListed() {
        val dialog = open("ChatterListDialog")
        ShadowLooper.idleMainLooper()
        dialog.window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

        assertTrue(dialog.texts().containsAll(listOf("Online (1)", "Host")))
    }

    @Test
    fun aSecondVotersListLeavesNoFirstOneOpen() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }
        val view = VoteScreens.voters(controller.get())
        val first = ShadowDialog.getLatestDialog()
        view.viewModel.show(VoteScreens.meetingPoll(), 0)
        view.viewModel.hideDialog()
        ShadowLooper.idleMainLooper()

        assertFalse(first.isShowing || ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theHostsPollListOpensAPollsDetail() {
        val list = open("VoteListDialog")
        list.window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertTrue(list.texts().containsAll(listOf("Polls", "New poll", "Where shall we meet?")))
        (list.all<TextView>().first { it.text == "Where shall we meet?" }.parent as View).performClick()
        ShadowLooper.idleMainLooper()

        val detail = ShadowDialog.getLatestDialog()
        assertTrue(detail !== list && detail.isShowing && list.isShowing)
    }

    @Test
    fun aWebinarAudienceTapOpensThePollShownInTheFilteredList() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().also { launched += it }.get()
        fun poll(topic: String, audienceJoins: Boolean) = VoteStatisticInfo().apply {
            voteInfo = MeetingVoteInfo().apply {
                voteTopic = topic
                voteStatus = MeetingVoteInfo.VoteStatus.PUBLISH
                setting = MeetingVoteInfo.VoteSetting().apply { allowAttendeeJoin = audienceJoins }
            }
        }
        var opened: VoteStatisticInfo? = null
        val state = VoteListUIState(
            isShow = true, isWebinarAudience = true, lastSeqId = "2",
            voteList = arrayListOf(poll("Panel only", false), poll("For everyone", true)), onClickItem = { opened = it }
        )
        VoteListDialog(activity, state, VoteScreens.MEETING_ID, "list").onDelayShow(System.currentTimeMillis())
        ShadowLooper.idleMainLooper()
        val list = ShadowDialog.getLatestDialog()
        list.window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        (list.all<TextView>().first { it.text.startsWith("For everyone") }.parent as View).performClick()

        assertEquals("For everyone", opened?.voteInfo?.voteTopic)
    }

    @Test
    fun theMaxPickerTellsThePickedNumber() {
        val picker = open("VotePadMaxPickerDialog")
        assertEquals(listOf("Choices allowed", "1", "2", "3"), picker.texts())
        picker.all<TextView>().first { it.text == "2" }.performClick()

        assertFalse(picker.isShowing)
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onAPadTheVoteClosesOnATapOutsideAndThePollDialogsDimTheMeeting() {
        val vote = open("UserVoteViewHolder")
        assertTrue(shadowOf(vote).isCancelableOnTouchOutside)
        val create = open("VotePadCreateDialog")
        assertFalse(shadowOf(create).isCancelableOnTouchOutside)
        for (dialog in listOf(vote, create)) {
            assertTrue(dialog.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
        }
    }

    @Test
    fun thePadDialogsShow() {
        for (title in listOf("VotePadCreateDialog", "VoteResultPadDialog", "VoteMaxPickerDialog")) {
            assertTrue(open(title).texts().isNotEmpty())
        }
    }
}
