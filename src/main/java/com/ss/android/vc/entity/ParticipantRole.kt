package com.ss.android.vc.entity

/** A participant's part in an interview meeting: the one who interviews or the one interviewed. */
enum class ParticipantRole {
    UNKNOWN, INTERVIEWER, INTERVIEWEE
}
