package com.ss.android.vc.meeting.module.gridcontent

/** What made the meeting's participant list change: a join or leave, the active speaker, a user. */
enum class TriggerType { PARTICIPANT_CHANGE, ACTIVE_SPEAKER, USER_ACTION }
