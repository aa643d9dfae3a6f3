package com.ss.vc.core.inmeeting.model.meetingdata

import com.ss.android.vc.meeting.model.WebinarModel

/** The meeting's data beside its participants: its webinar state (null outside a webinar). */
class MeetingData(val webinarModel: WebinarModel? = null)
