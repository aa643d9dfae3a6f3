package meetingcontrol

import app.meeting.service.MeetingInfo

/**
 * What a meeting's view controls are built with: the meeting they show. A view control keeps it
 * as its `meetingControl`.
 */
open class MeetingControl(val meetingInfo: MeetingInfo?)
