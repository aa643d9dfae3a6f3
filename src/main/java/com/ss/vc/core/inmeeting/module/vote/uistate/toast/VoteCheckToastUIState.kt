package com.ss.vc.core.inmeeting.module.vote.uistate.toast

import com.ss.vc.ez_mvvm.IUIState

/** The poll toast with a view action; null shows none. */
data class VoteCheckToastUIState(val checkToast: CheckToast? = null) : IUIState
