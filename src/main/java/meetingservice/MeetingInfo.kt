package meetingservice

/** The busy-line control names the meeting's info under this package; it is [app.meeting.service.MeetingInfo]. */
typealias MeetingInfo = app.meeting.service.MeetingInfo
