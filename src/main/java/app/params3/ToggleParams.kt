package app.params3

import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

/** One share-state change of a meeting: whether something is shared now, and what. */
data class ToggleParams(val isSharing: Boolean, val shareType: ViewModeControl.ShareType? = null)
