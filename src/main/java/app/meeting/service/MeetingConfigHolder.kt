package app.meeting.service

/** What a meeting's settings dialog was opened for: the meeting's services, null outside a meeting. */
open class MeetingConfigHolder(val service: MeetingServiceImpl?)
