package speakeritem

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant

/**
 * One participant as a speaker window shows them: the participant and the meeting they are in
 * (the window reads the meeting for names and streams).
 */
data class SpeakerItem(val meeting: MeetingSession?, val participant: Participant) {
    /** The key a window's video stream is matched by: the participant's RTC join id, else its device id. */
    val streamKey: String?
        get() = participant.rtcJoinId ?: participant.deviceId

    /** The name the window shows: the nickname, else the user id. */
    val displayName: String
        get() = participant.nickname ?: participant.userId ?: ""
}
