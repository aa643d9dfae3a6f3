package com.ss.vc.core.inmeeting.module.vote.uistate.toast

import com.ss.vc.ez_mvvm.IUIState

/** A plain poll toast to show; null shows none. */
data class VoteToastUIState(val normalToast: NormalToast? = null) : IUIState {
    /** The toast's string resource, its icon resource (null for none) and how long it shows (ms). */
    data class NormalToast(val msg: Any?, val icon: Any? = null, val duration: Long? = null)
}
