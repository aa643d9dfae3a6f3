package app.meeting.service

import app.fragment.presenter.MeetingSession

/**
 * A service of one meeting ([session]; none for a service made outside a meeting). It reaches the
 * meeting's other services through the meeting's [MeetingServiceImpl].
 */
open class BaseMeetingService(val session: MeetingSession?) {
    /** The meeting's service registry; null outside a meeting or before the meeting registered it. */
    val meetingService: MeetingServiceImpl?
        get() = session?.meetingService ?: (session as? MeetingInfo)?.getService(MeetingServiceImpl::class.java)
}
