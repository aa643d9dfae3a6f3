/*
 * Drives the vote dialog: show builds the poll's detail from the base state and attaches the vote
 * action, and each vote rebuilds that detail with its outcome. Closing only clears isShow and
 * keeps the rest of the state.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState

/** The dialog where the participant [userId] votes on a poll of the meeting [meetingId]. */
class UserVoteViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteDetailUIState>(meetingId, userId, VoteDetailUIState()) {

    /** Opens the poll [voteId]; nothing for a poll the meeting doesn't have. */
    fun show(voteId: String) {
        val state = detailState(voteId) ?: return
        update(state.copy(onClickVote = { vote(voteId, it) }))
    }

    /** Chooses the options at [indexes]; the dialog shows the new counts, and whether the vote went through. */
    fun vote(voteId: String, indexes: List<Int>) {
        val success = model.vote(voteId, userId, indexes)
        val state = detailState(voteId, success) ?: return
        // detailState builds a state without callbacks, so the action set by show is carried over;
        // a vote made before show leaves it null.
        update(state.copy(onClickVote = uiState.onClickVote))
    }

    /** Closes the dialog; false when it wasn't open. */
    fun hideDialog(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false))
        return true
    }
}
