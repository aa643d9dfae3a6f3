/*
 * Shows one poll's detail from the base state and wires its close-and-create action. That action
 * ends the poll, closes this dialog and then asks the model to open the new-poll dialog.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState

/** The detail dialog of a poll of the meeting [meetingId]: its statistics, for its host. */
class VoteDetailViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteDetailUIState>(meetingId, userId, VoteDetailUIState()) {

    /** Opens the detail of the poll [voteId]; nothing for a poll the meeting doesn't have. */
    fun show(voteId: String) {
        val state = detailState(voteId) ?: return
        update(state.copy(onClickCloseAndCreate = { closeAndCreate(voteId) }))
    }

    /** Ends the poll, closes the detail and opens the new-poll dialog. */
    private fun closeAndCreate(voteId: String) {
        model.close(voteId)
        closeDetail()
        // With no handler on the model, the poll is still ended and the detail closed, but no
        // new-poll dialog opens.
        model.onOpenCreate?.invoke()
    }

    /** Closes the detail; false when it wasn't open. */
    fun closeDetail(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false))
        return true
    }
}
