/*
 * Announces a poll through the model, then shows its detail with a tap on the shade bound to
 * dismiss. dismiss only clears isShow.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteDetailUIState

/** The result dialog of a poll the meeting [meetingId] announces. */
class VotePublishViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteDetailUIState>(meetingId, userId, VoteDetailUIState()) {

    /** Announces the results of the poll [voteId] and shows them. */
    fun publish(voteId: String) {
        // The poll is announced even when it has no detail; the dialog then stays as it was.
        model.publish(voteId)
        val state = detailState(voteId) ?: return
        update(state.copy(onClickShadow = { dismiss() }))
    }

    /** Closes the result; false when it wasn't open. */
    fun dismiss(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false))
        return true
    }
}
