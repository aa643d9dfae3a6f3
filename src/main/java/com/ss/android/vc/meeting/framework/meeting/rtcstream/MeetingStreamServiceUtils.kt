/*
 * Finds a meeting's MeetingStreamService through the meeting's service lookup and accepts a null
 * meeting.
 */
package com.ss.android.vc.meeting.framework.meeting.rtcstream

import app.meeting.service.MeetingInfo

object MeetingStreamServiceUtils {
    /** The stream service registered on the meeting, or null when it has none. */
    @JvmStatic
    fun getMeetingStreamService(meetingInfo: MeetingInfo?): MeetingStreamService? =
        meetingInfo?.getService(MeetingStreamService::class.java)
}
