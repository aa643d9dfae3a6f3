/*
 * Pages polls from the model, PAGE_SIZE at a time, into one list it owns. show resets that list
 * and loads the first page with all callbacks. loadMore appends each later page and moves the
 * cursor. hide only clears isShow and drops the last page. The cursor sent with each state is the
 * id of the last poll held, so the view passes it back to loadMore to get the next page.
 */
package com.ss.vc.core.inmeeting.module.vote.viewmodel.dialog

import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteListUIState

/**
 * The list of all the polls of the meeting [meetingId], page by page, newest first. The list handed
 * out ([VoteListUIState.voteList]) is one list that later pages are added to in place, so a view
 * holding it sees them; each page also comes as [VoteListUIState.voteMoreList].
 */
class VoteListViewModel(meetingId: String, userId: String) :
    VoteViewModel<VoteListUIState>(meetingId, userId, VoteListUIState()) {

    private val voteList = ArrayList<VoteStatisticInfo>()

    /** Opens the list on its first page. */
    fun show() {
        // The list is cleared in place, so a view still holding it from an earlier state sees it
        // emptied too.
        voteList.clear()
        val page = model.statistics(userId, null, PAGE_SIZE)
        voteList.addAll(page)
        update(
            VoteListUIState(
                isShow = true,
                voteList = voteList,
                lastSeqId = cursor(null),
                isMeHost = model.isHost(userId),
                isMeCoHost = model.isCoHost(userId),
                onClickCreate = { create() },
                onClickClose = { hide() },
                onLoadMore = { loadMore(it) },
                onClickItem = { item -> item.voteInfo?.voteId?.let { model.onOpenDetail?.invoke(it) } },
            )
        )
    }

    /**
     * Loads the page after the poll [lastSeqId] and adds it to the list; null loads the list again
     * from its first page. Nothing while the list is closed.
     */
    fun loadMore(lastSeqId: String?) {
        if (!uiState.isShow) return
        if (lastSeqId == null) {
            // A null cursor restarts from scratch: the list is refilled and every callback is
            // rebuilt.
            show()
            return
        }
        // The page is put into its own ArrayList, the type voteMoreList takes, and stays that one
        // page while voteList grows.
        val page = ArrayList(model.statistics(userId, lastSeqId, PAGE_SIZE))
        voteList.addAll(page)
        // The cursor moves to the last poll held, for example from the 20th poll's id to the 40th
        // after a full page. It stays at lastSeqId only while the list is empty or its last poll
        // has no id.
        update(uiState.copy(voteMoreList = page, lastSeqId = cursor(lastSeqId)))
    }

    /** Where the next page starts: the last poll listed; [NO_POLL] for an empty meeting. */
    private fun cursor(previous: String?): String =
        voteList.lastOrNull()?.voteInfo?.voteId ?: previous ?: NO_POLL

    /** Closes the list and opens the new-poll dialog. */
    private fun create() {
        hide()
        model.onOpenCreate?.invoke()
    }

    /** Closes the list; false when it wasn't open. */
    fun hide(): Boolean {
        if (!uiState.isShow) return false
        update(uiState.copy(isShow = false, voteMoreList = null))
        return true
    }

    companion object {
        const val PAGE_SIZE = 20

        /** The cursor of a meeting without polls: no poll comes before it. */
        const val NO_POLL = "0"
    }
}
