/*
 * Looks up the StatisticsService from a MeetingInfo, a MeetingServiceImpl or a MeetingSession,
 * returning null when the argument, or a session's meetingService, is null.
 */
package statistics.intercept

import app.fragment.presenter.MeetingSession
import app.meeting.service.MeetingInfo
import app.meeting.service.MeetingServiceImpl

fun getStatisticsService(info: MeetingInfo?): StatisticsService? {
    return info?.getService(StatisticsService::class.java)
}

fun getStatisticsService(service: MeetingServiceImpl?): StatisticsService? {
    return service?.getService(StatisticsService::class.java)
}

fun getStatisticsService(session: MeetingSession?): StatisticsService? {
    return session?.meetingService?.getService(StatisticsService::class.java)
}
