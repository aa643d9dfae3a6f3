/*
 * Builds the voter list for one option. The option's text comes from the poll's detail as this
 * user sees it and the voters come from the model. The count shown is the size of that voter list.
 * Closing keeps the last list.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteChatterListUIState

/** The list of those who chose one option of a poll of the meeting [meetingId]. */
class VoteChatterListViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteChatterListUIState>(meetingId, userId, VoteChatterListUIState()) {

    /** Opens the voters of the option at [index] of the poll [voteId]; nothing for an unknown option. */
    fun show(voteId: String, index: Int) {
        val detail = model.statistic(voteId, userId) ?: return
        // getOrNull turns a negative or too-large index into a quiet return; for example, index 2
        // of a two-option poll shows nothing.
        val text = detail.voteInfo?.options?.getOrNull(index) ?: return
        val voters = model.voters(voteId, index)
        update(VoteChatterListUIState(true, VoteChatterListUIState.VoteOptionInfo(text, voters.size), voters))
    }

    /** Closes the list; false when it wasn't open. */
    fun hideDialog(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false))
        return true
    }
}
