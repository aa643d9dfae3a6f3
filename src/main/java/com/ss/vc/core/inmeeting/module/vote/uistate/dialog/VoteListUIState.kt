package com.ss.vc.core.inmeeting.module.vote.uistate.dialog

import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.vc.ez_mvvm.IUIState

/**
 * The meeting's poll list as its dialog shows it: the polls, where the next page starts, this user's
 * role, and what the dialog's actions do.
 */
data class VoteListUIState(
    val isShow: Boolean = false,
    /** A further page of polls to add to those shown; null when [voteList] is the whole list. */
    val voteMoreList: ArrayList<VoteStatisticInfo>? = null,
    val voteList: ArrayList<VoteStatisticInfo>? = null,
    /**
     * Where the next page starts: the seq id of the last poll listed; null while nothing is loaded
     * (the list then asks for its first page).
     */
    val lastSeqId: String? = null,
    val isMeHost: Boolean = false,
    val isMeCoHost: Boolean = false,
    val isWebinarAudience: Boolean = false,
    /** Opens the new-poll dialog; the flag tells whether it opens from a restored state. */
    val onClickCreate: ((Boolean) -> Unit)? = null,
    val onClickClose: (() -> Unit)? = null,
    /** Loads the page after the given seq id; null reloads from the first page. */
    val onLoadMore: ((String?) -> Unit)? = null,
    val onClickItem: ((VoteStatisticInfo) -> Unit)? = null,
) : IUIState
