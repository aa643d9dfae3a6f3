package com.ss.vc.core.inmeeting.module.webinar

/** What a webinar user's role views show: the role-change mask and the host's panelist invitation. */
data class WebinarUIState(
    /** The mask over the meeting shows, while the user's role is changed. */
    val stubShow: Boolean = false,
    /** The role changes to attendee (true) or to panelist (false). */
    val changeToAudience: Boolean = false,
    /** The change of role failed: the mask offers to try again or to stay as before. */
    val showRoleChangeFail: Boolean = false,
    /** The host's invitation to become a panelist is asked. */
    val showConfirmDialog: Boolean = false,
    val onClickCancel: (() -> Unit)? = null,
    val onClickAgree: (() -> Unit)? = null,
)
