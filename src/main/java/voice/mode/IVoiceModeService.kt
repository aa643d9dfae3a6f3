package voice.mode

import app.meeting.service.MeetingInfo

/**
 * A meeting's voice mode: while it is on, videos are hidden and only audio plays. The meeting's
 * voice mode service registers on its session under this type.
 */
interface IVoiceModeService {
    fun isVoiceMode(): Boolean
}

/** The voice mode service registered on [meetingInfo]'s meeting; null when there is none. */
fun getVoiceModeService(meetingInfo: MeetingInfo?): IVoiceModeService? =
    meetingInfo?.getService(IVoiceModeService::class.java)
