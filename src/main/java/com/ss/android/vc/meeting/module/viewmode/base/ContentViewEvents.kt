/*
 * Extension functions give every InMeetingContentBaseViewControl the same handlers for the
 * meeting's events. Some write the view-mode state back through viewDependency; others only toggle
 * the container or lay it out again. Without a viewDependency or session the state handlers do
 * nothing, and without a container the view handlers do nothing.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import android.view.View
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger

/*
 * How a view mode's content takes the meeting's events that it shows no view of its own for: it
 * keeps the meeting's view-mode state, shows or hides its container and lays it out again.
 */

private const val TAG = "ContentViewEvents"

/** The meeting switched to [mode]: the content keeps its share flag under the new mode. */
fun InMeetingContentBaseViewControl<*>.handleViewModeChanged(mode: ViewModeControl.ViewMode) {
    Logger.i(TAG, "[handleViewModeChanged]", "mode=$mode")
    val session = viewDependency?.session
    // A status that was never set reads as not sharing: switching to SPEAKER with a null status
    // writes SPEAKER and false.
    val sharing = session?.viewModeControl?.status ?: false
    viewDependency?.setViewModeState(mode, sharing)
}

/** The content shows ([visible]) or hides its container. */
fun InMeetingContentBaseViewControl<*>.onSharingChanged(visible: Boolean) {
    container?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** The host changed: the content lays out again for the new host. */
fun InMeetingContentBaseViewControl<*>.onUserChanged(hostUser: DravinixUser) {
    // This handler and the next only log and request a new layout of the container; no state
    // changes.
    Logger.i(TAG, "[onUserChanged]", "host=${hostUser.userId}")
    container?.requestLayout()
}

/** The active speaker changed: the content lays out again. */
fun InMeetingContentBaseViewControl<*>.onHostChanged(user: DravinixUser) {
    Logger.i(TAG, "[onHostChanged]", "speaker=${user.userId}")
    container?.requestLayout()
}

/** The content's speaker is muted or not. */
fun InMeetingContentBaseViewControl<*>.onRecordingChanged(mute: Boolean) {
    // Passes the flag on; the presenter only stores it and gives it back through isSpeakerMuted.
    viewDependency?.setSpeakerMuted(mute)
}

/** A participant changed: the content lays out again. */
fun InMeetingContentBaseViewControl<*>.onParticipantChanged(participant: DravinixUser) {
    Logger.i(TAG, "[onParticipantChanged]", "participant=${participant.userId}")
    container?.requestLayout()
}

fun InMeetingContentBaseViewControl<*>.handleRefreshLayout() {
    container?.requestLayout()
}

/** The share view goes: the meeting no longer counts as sharing in this content. */
fun InMeetingContentBaseViewControl<*>.handleHideShareView() {
    // With no mode known there is no session state to write, so nothing changes.
    val mode = viewDependency?.session?.viewModeControl?.viewMode ?: return
    viewDependency?.setViewModeState(mode, false)
}

/** The share type changed: the meeting's view-mode control takes it. */
fun InMeetingContentBaseViewControl<*>.handleShareTypeChanged(shareType: ViewModeControl.ShareType) {
    val viewModeControl = viewDependency?.session?.viewModeControl ?: return
    viewModeControl.shareType = shareType
    // Writes the mode back unchanged; only the sharing flag follows the type. For example,
    // WHITE_BOARD gives true and NONE gives false.
    viewDependency?.setViewModeState(viewModeControl.viewMode, shareType != ViewModeControl.ShareType.NONE)
}
