package com.ss.vc.core.inmeeting.model.meetingdata

import com.ss.android.vc.meeting.model.WebinarModel

/** What a meeting's modules read of its in-meeting data: its webinar state (null outside a webinar). */
open class MeetingData(
    @JvmField var webinarModel: WebinarModel? = null,
) {
    /** The meeting's webinar state; null outside a webinar. */
    fun webinarModel(): WebinarModel? = webinarModel
}
