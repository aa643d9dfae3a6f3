package com.ss.android.vc.meeting.model

/** Who shares their screen in the meeting now: the sharer's user and device. */
data class ScreenShareInfo(
    val shareId: String? = null,
    val sharerUserId: String? = null,
    val sharerDeviceId: String? = null,
)
