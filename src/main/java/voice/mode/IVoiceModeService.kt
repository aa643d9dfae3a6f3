/*
 * Defines voice mode as a flag that can be queried plus an optional toast for a hot device, and a
 * lookup that finds the service on a meeting by its interface type.
 */
package voice.mode

import android.app.Activity
import app.meeting.service.MeetingInfo

/**
 * A meeting's voice mode: while it is on, videos are hidden and only audio plays. The meeting's
 * voice mode service registers on its session under this type.
 */
interface IVoiceModeService {
    fun isVoiceMode(): Boolean

    /** Tells the user the device runs hot (a toast over [activity]); nothing by default. */
    fun showTemperatureToast(activity: Activity) {}
}

/** The voice mode service registered on [meetingInfo]'s meeting; null when there is none. */
fun getVoiceModeService(meetingInfo: MeetingInfo?): IVoiceModeService? =
    meetingInfo?.getService(IVoiceModeService::class.java)
