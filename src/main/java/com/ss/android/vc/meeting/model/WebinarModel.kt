package com.ss.android.vc.meeting.model

import com.ss.android.vc.entity.Participant

/** A webinar's participants as the meeting's data holds them: this device's own participant. */
open class WebinarModel(
    @JvmField var selfParticipant: Participant? = null,
)
