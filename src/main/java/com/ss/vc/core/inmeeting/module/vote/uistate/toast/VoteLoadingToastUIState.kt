package com.ss.vc.core.inmeeting.module.vote.uistate.toast

import com.ss.vc.ez_mvvm.IUIState

/** The loading toast of a poll request: shown while [isShow] is true, with the string resource [msg]. */
data class VoteLoadingToastUIState(val isShow: Boolean? = null, val msg: Any? = null) : IUIState
