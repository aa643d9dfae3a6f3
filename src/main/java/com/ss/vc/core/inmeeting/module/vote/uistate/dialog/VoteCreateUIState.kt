package com.ss.vc.core.inmeeting.module.vote.uistate.dialog

import com.ss.android.vc.entity.vote.MeetingVoteInfo
import com.ss.vc.ez_mvvm.IUIState

/** The new-poll (or edit-poll) dialog: the poll being edited, and what creating it does. */
data class VoteCreateUIState(
    val isShow: Boolean = false,
    /** The poll being edited; null for a new one. */
    val voteInfo: MeetingVoteInfo? = null,
    /** The poll running while this one is edited; null for none. */
    val ongoingVoteId: String? = null,
    val publishedCount: Int? = null,
    val onFps: Any? = null,
    /** Starts the poll the dialog filled in. */
    val onClickCreate: ((MeetingVoteInfo) -> Unit)? = null,
) : IUIState
