package app.meeting.session

import app.fragment.presenter.MeetingSession
import meeting.MeetingSessionManager

/** The meeting sessions of this device by meeting id, and the id of the meeting in progress. */
object MeetingInfoHelper {
    /** The id of the meeting in progress; null when there is none. */
    fun getCurrentMeetingId(): String? = MeetingSessionManager.getInstance().getCurrentMeeting()?.meetingId

    /** The session of the meeting [meetingId]; null for none. */
    fun getMeetingSession(meetingId: String?): MeetingSession? =
        meetingId?.let { MeetingSessionManager.getInstance().getSessionByMeetingId(it) }
}
