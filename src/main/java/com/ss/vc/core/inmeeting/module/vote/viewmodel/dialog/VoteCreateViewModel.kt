/*
 * Opens the poll editor with the model's current published count and routes its create action back
 * to create. That starts the poll through the model, records the result in createdVote and closes
 * the dialog.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState

/** The new-poll dialog of the meeting [meetingId], for the user [userId]. */
class VoteCreateViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteCreateUIState>(meetingId, userId, VoteCreateUIState()) {

    /** The poll last started from the dialog; null before the first. */
    var createdVote: MeetingVoteInfo? = null
        private set

    /** Opens the dialog, on a new poll or on [voteInfo] to edit. */
    fun show(voteInfo: MeetingVoteInfo? = null) {
        // These are positional arguments: no ongoing poll and no frame-rate target, and the
        // trailing lambda becomes onClickCreate.
        update(VoteCreateUIState(true, voteInfo, null, model.publishedCount, null) { create(it) })
    }

    /** Starts the poll [info] and closes the dialog. */
    fun create(info: MeetingVoteInfo) {
        // This is recorded before hide, so createdVote is set even when the dialog was already
        // closed.
        createdVote = model.create(userId, info)
        hide()
    }

    /** Closes the dialog; false when it wasn't open. */
    fun hide(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false))
        return true
    }
}
