/*
 * Null-safe shortcuts that fetch the VoiceModeService from meeting info, a meeting service or a
 * session, yielding null when the receiver or lookup gives null.
 */
package voice.mode

import app.meeting.service.MeetingInfo
import app.meeting.service.MeetingServiceImpl
import app.fragment.presenter.MeetingSession

fun MeetingInfo?.getVoiceModeService(): VoiceModeService? {
    return this?.getService(VoiceModeService::class.java)
}

fun MeetingServiceImpl?.getVoiceModeService(): VoiceModeService? {
    return this?.getService(VoiceModeService::class.java)
}

fun MeetingSession?.getVoiceModeService(): VoiceModeService? {
    return this?.meetingService?.getService(VoiceModeService::class.java)
}
