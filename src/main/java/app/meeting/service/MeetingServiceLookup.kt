package app.meeting.service

/** Finds the services a meeting registered. */
object MeetingServiceLookup {
    /** The meeting's status service, or null when the meeting registered none. */
    @JvmStatic
    fun getMeetingStatusService(service: MeetingServiceImpl): MeetingStatusService? =
        service.getService(MeetingStatusService::class.java)
}
