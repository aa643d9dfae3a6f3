package com.ss.android.vc.entity

/** A participant's role in the meeting. */
enum class ParticipantMeetingRole {
    UNKNOWN, PARTICIPANT, WEBINAR_ATTENDEE
}
