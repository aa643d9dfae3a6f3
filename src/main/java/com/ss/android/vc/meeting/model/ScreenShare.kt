/*
 * Decides whether a share is this device's, either from a ScreenShareInfo's sharer or from the
 * meeting's view mode, and whether anything is shared at all.
 */
package com.ss.android.vc.meeting.model

import app.meeting.service.MeetingInfo
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

/** True when the screen being shared is this device's. */
fun isLocalScreenShare(info: ScreenShareInfo?): Boolean {
    if (info == null) return false
    val deviceId = info.sharerDeviceId
    // A set device ID decides alone: sharer device "A" against local "B" gives false even when the
    // user IDs match. The user ID is checked only when no device ID is given.
    if (deviceId != null) return deviceId == DependencyProvider.getDeviceId()
    val userId = info.sharerUserId
    return userId != null && userId == DependencyProvider.getUserId()
}

/** True when this device shares its screen in the meeting. */
fun MeetingInfo.isLocalScreenShare(): Boolean =
    meetingContext?.viewModeControl?.shareType == ViewModeControl.ShareType.HOST_SHARE_SCREEN

/** True when anything is shared in the meeting: a screen, a document or a whiteboard. */
fun isSharingAny(meetingInfo: MeetingInfo?): Boolean {
    val shareType = meetingInfo?.meetingContext?.viewModeControl?.shareType ?: return false
    return shareType != ViewModeControl.ShareType.NONE
}
