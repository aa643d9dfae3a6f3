package com.ss.vc.core.inmeeting.module.vote.uistate.toast

/** A poll toast with a view action: the string resource of its text and what the action does. */
data class CheckToast(
    val toast: Any?,
    val action: (() -> Unit)? = null,
)
