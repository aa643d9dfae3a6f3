package com.ss.vc.core.inmeeting.module.vote.uistate.dialog

import com.ss.android.vc.entity.DravinixUser
import com.ss.vc.ez_mvvm.IUIState
import vote.model.ChatterItem

/** The voters of one poll option, as their list dialog shows them. */
data class VoteChatterListUIState(
    val isShow: Boolean = false,
    val voteOptionInfo: VoteOptionInfo? = null,
    val chatterList: List<ChatterItem>? = null,
    /** Opens the user's profile; the three numbers are the avatar's place on the screen (-1 unknown). */
    val onClickAvatar: ((DravinixUser, Int, Int, Int) -> Unit)? = null,
) : IUIState {
    /** An option of the poll: its text and how many chose it. */
    data class VoteOptionInfo(val optionContent: String, val num: Int)
}
