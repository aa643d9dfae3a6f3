package com.ss.android.vc.meeting.module.root

import android.app.Activity

/** The meeting's participants as the other modules reach them through the root control. */
interface ParticipantControl {
    /** How many take part now. */
    val participantCount: Int

    /** Whether the host has muted everyone. */
    fun isMuteAllEnabled(): Boolean

    /** Opens the participant list over [activity]; [source] says where it was opened from (may be null). */
    fun showParticipantList(source: String?, activity: Activity?)

    /** Someone left the call: the control reads their states again. */
    fun onParticipantLeft() {}

    /** The phone-state permission the meeting reads call status with was granted. */
    fun onReadPhoneStatePermissionGranted() {}
}
