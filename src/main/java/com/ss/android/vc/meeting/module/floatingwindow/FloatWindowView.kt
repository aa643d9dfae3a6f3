package com.ss.android.vc.meeting.module.floatingwindow

import com.ss.android.vc.entity.ParticipantMeetingRole

/** The meeting's floating window, which shows the user's role in the meeting. */
interface FloatWindowView {
    fun setMeetingRole(role: ParticipantMeetingRole)

    fun onMeetingRoleChanged(role: ParticipantMeetingRole)
}
