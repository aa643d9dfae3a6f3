/*
 * Builds a new speaker mode component on each access, and that component looks up the big content
 * view among the meeting's registered services on each read.
 */
package app.meeting.service2

import app.meeting.service.MeetingInfo
import speakermode.BigContentView

/** A meeting's components by view mode, as its models reach them through the registry. */
class MeetingComponent(private val meetingInfo: MeetingInfo?) {
    val speakerModeComponent: SpeakerModeComponent
        get() = SpeakerModeComponent(meetingInfo)

    /** The speaker mode's parts: its big content view, which the meeting registers as a service. */
    class SpeakerModeComponent(private val meetingInfo: MeetingInfo?) {
        // Throws IllegalStateException both when the meeting info is null and when no
        // BigContentView is registered.
        val bigContentView: BigContentView
            get() = meetingInfo?.getService(BigContentView::class.java)
                ?: throw IllegalStateException("The meeting shows no speaker mode content")
    }
}
