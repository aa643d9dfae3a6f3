/*
 * Declares the meeting state a screen reports, such as mute, camera and host status, and the
 * commands it carries out, from leaving or ending the meeting to showing or hiding interface
 * parts.
 */
package vc.meeting

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.mvpBase.MvpMarker

interface VideoChatMeetingView : MvpMarker {

    val isMuted: Boolean

    val isMicOn: Boolean

    val isScreenSharing: Boolean

    val isRecording: Boolean

    val isCameraOn: Boolean

    /**
     * Nullable, so callers must handle a missing type.
     */
    val meetingType: VideoChat.Type?

    val isHost: Boolean

    fun setMuted(muted: Boolean, flush: Boolean)

    fun leaveMeeting()

    fun endMeeting()

    fun setCameraOn(on: Boolean, flush: Boolean)

    fun showControls()

    fun hideVideoView()

    fun showRecordingTip()

    fun hideToolbar()

    fun showParticipants()
}
