package com.ss.vc.core.inmeeting.module.vote.uistate.dialog

import com.ss.android.vc.entity.vote.VoteStatisticInfo
import com.ss.vc.ez_mvvm.IUIState
import util.holder.ValueHolder

/**
 * One poll as its detail, vote and result dialogs show it: the poll with this user's choice, who
 * this user is in the meeting, and what the dialogs' actions do.
 */
data class VoteDetailUIState(
    val isShow: Boolean = false,
    val voteDetail: VoteStatisticInfo? = null,
    /** True once this user's vote went through; taken by the one refresh that shows it. */
    val isVoteSuccess: ValueHolder<Boolean>? = null,
    val creatingId: String? = null,
    val localUid: String? = null,
    val isMeHost: Boolean = false,
    val isMeCoHost: Boolean = false,
    val isWebinarAudience: Boolean = false,
    /** How many polls are announcing their results. */
    val publishedCount: Int? = null,
    /** The poll that was just started while this detail shows, and the new poll's id. */
    val ongoingVoteId: String? = null,
    val newVoteId: String? = null,
    val isShowInitiateConfirm: Boolean? = null,
    val isFromBottomIn: Boolean = false,
    /** What the dialogs report their frame rate to while they animate; null for none. */
    val onFps: Any? = null,
    val onClickCloseAndCreate: (() -> Unit)? = null,
    val onClickShadow: (() -> Unit)? = null,
    /** Chooses the options at the given indexes of the poll. */
    val onClickVote: ((List<Int>) -> Unit)? = null,
) : IUIState
