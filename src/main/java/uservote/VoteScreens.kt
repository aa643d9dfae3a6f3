/*
 * Opens each poll screen of a meeting for the launcher, every one over the same fixed meeting id,
 * so all of them reach their poll model through MeetingVoteModel.of with that id. meetingPoll
 * seeds that model with a host, two named users and an open two-option poll in which the host has
 * voted, and most screens call it first to have a poll to show. Screens that lead elsewhere set
 * the model's onOpenCreate or onOpenDetail hooks to open the create or detail screen over the same
 * Activity. The dialogs are shown through onDelayShow with the current time.
 */
package uservote

import android.app.Activity
import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.vc.core.inmeeting.module.vote.model.MeetingVoteModel
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.CheckToast
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.VoteCheckToastUIState
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.VoteToastUIState
import com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog.UserVoteViewModel
import ui.callback.ActivityMeetingControl
import vote.dialog2.VoteDialogFactory
import vote.dialog2.VotePadCreateDialog
import vote.dialog2.VotePadMaxPickerDialog
import vote.dialog3.VoteResultPadDialog
import vote.toast.VoteCheckToastWidget
import vote.toast.VoteToastWidget

/**
 * The meeting's poll screens as the launcher opens them: each view over the launcher's Activity as
 * the meeting screen, on the polls of one meeting that the host ([HOST]) runs.
 */
object VoteScreens {
    /**
     * The one meeting every screen here works on; the poll model is looked up by this id.
     */
    const val MEETING_ID = "launcher-meeting"
    const val HOST = "host-user"
    /**
     * Only the vote screen acts as this user; every other screen acts as the host.
     */
    const val PARTICIPANT = "participant-user"

    /** The meeting's polls, with one open poll that the host started; its id. */
    fun meetingPoll(): String {
        val model = MeetingVoteModel.of(MEETING_ID)
        model.setHost(HOST)
        model.setUserName(HOST, "Host")
        model.setUserName(PARTICIPANT, "Participant")
        val poll = MeetingVoteInfo().apply {
            voteTopic = "Where shall we meet?"
            options = listOf("Office", "Online")
        }
        // create answers the new poll; its voteId is asserted non-null with !!, so a poll without
        // an id throws here.
        val voteId = model.create(HOST, poll).voteId!!
        // The host's vote gives the poll an answer for the vote, voter and result screens to show.
        model.vote(voteId, HOST, listOf(1))
        return voteId
    }

    internal fun create(activity: Activity): VoteCreateView {
        val view = VoteCreateView(MEETING_ID, HOST, null, ActivityMeetingControl(activity))
        // An open-create request while this view exists shows this same view again instead of
        // building another.
        MeetingVoteModel.of(MEETING_ID).onOpenCreate = { view.viewModel.show() }
        view.viewModel.show()
        return view
    }

    /**
     * The picker's callback is empty, so a pick changes nothing here.
     */
    fun maxPicker(activity: Activity) =
        VoteDialogFactory.create(activity, 1, 3, { }, VoteCreateUIState(isShow = true), MEETING_ID, HOST).onDelayShow(System.currentTimeMillis())

    fun vote(activity: Activity): UserVoteView {
        val view = UserVoteView(MEETING_ID, PARTICIPANT, null, ActivityMeetingControl(activity))
        // The participant gets a freshly seeded poll in which the host has already voted.
        view.viewModel.show(meetingPoll())
        return view
    }

    internal fun detail(activity: Activity): VoteDetailView {
        val view = VoteDetailView(MEETING_ID, HOST, null, ActivityMeetingControl(activity))
        val voteId = meetingPoll()
        // Asking to create from the detail screen opens the create screen over the same Activity.
        MeetingVoteModel.of(MEETING_ID).onOpenCreate = { create(activity) }
        view.viewModel.show(voteId)
        return view
    }

    internal fun result(activity: Activity): VotePublishView {
        val view = VotePublishView(MEETING_ID, HOST, null, ActivityMeetingControl(activity))
        // Hands a freshly seeded poll to the view model's publish.
        view.viewModel.publish(meetingPoll())
        return view
    }

    /** All the meeting's polls, for the host: a poll opens its detail, the list's action a new poll. */
    internal fun list(activity: Activity): VoteListView {
        // Seeds a poll first so the list has one to show; the id isn't needed here.
        meetingPoll()
        val model = MeetingVoteModel.of(MEETING_ID)
        model.onOpenCreate = { create(activity) }
        // Each detail request builds a new detail view for the poll id it is given.
        model.onOpenDetail = { voteId ->
            VoteDetailView(MEETING_ID, HOST, null, ActivityMeetingControl(activity)).viewModel.show(voteId)
        }
        val view = VoteListView(MEETING_ID, HOST, null, ActivityMeetingControl(activity))
        view.viewModel.show()
        return view
    }

    fun voters(activity: Activity): VoteChatterListView {
        val view = VoteChatterListView(MEETING_ID, HOST, null, ActivityMeetingControl(activity))
        view.viewModel.show(meetingPoll(), 1)
        return view
    }

    fun padCreate(activity: Activity) =
        VotePadCreateDialog(activity, VoteCreateUIState(isShow = true), MEETING_ID, HOST).onDelayShow(System.currentTimeMillis())

    fun padMaxPicker(activity: Activity) =
        VotePadMaxPickerDialog(activity, 1, 3, { }, null, MEETING_ID, HOST).onDelayShow(System.currentTimeMillis())

    fun padResult(activity: Activity) {
        val voteId = meetingPoll()
        // Publishing on the model comes before the view model reads the poll, so the state handed
        // to the dialog is taken after publishing.
        MeetingVoteModel.of(MEETING_ID).publish(voteId)
        // The view model only produces a UI state here; show runs first so uiState holds this
        // poll.
        val state = UserVoteViewModel(MEETING_ID, HOST).apply { show(voteId) }.uiState
        VoteResultPadDialog(activity, state, voteId, MEETING_ID, HOST).onDelayShow(System.currentTimeMillis())
    }

    /** The poll toasts: the plain one, then the one whose action opens the poll. */
    fun toasts(activity: Activity) {
        // Both toasts share one meeting control over the Activity.
        val host = ActivityMeetingControl(activity)
        VoteToastWidget("vote_toast", "toast", VoteToastUIState(), host)
            .dispatchUiState(VoteToastUIState(VoteToastUIState.NormalToast(com.ss.android.vc.R.string.vote_status_published)))
        // The check toast's action opens the participant's vote screen over a new seeded poll.
        VoteCheckToastWidget("vote_check_toast", "check", VoteCheckToastUIState(), host)
            .dispatchUiState(VoteCheckToastUIState(CheckToast(com.ss.android.vc.R.string.vote_status_open) { vote(activity) }))
    }
}
