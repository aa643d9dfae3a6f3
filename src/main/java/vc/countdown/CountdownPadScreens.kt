/*
 * Opens the pad countdown panel for the launcher: shows an empty frame, creates a meeting session
 * from a made-up MEET video chat, and builds the panel over that frame with a launcher meeting
 * host before starting its countdown.
 */
package vc.countdown

import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.LauncherMeetingHost
import com.ss.android.vc.entity.VideoChat
import meeting.MeetingSessionManager

/** The launcher's entry to the pad countdown panel: a meeting whose five-minute countdown runs. */
object CountdownPadScreens {
    /**
     * 5 * 60,000 ms = 300,000 ms, five minutes.
     */
    const val COUNTDOWN_MILLIS = 5 * 60_000L

    @JvmStatic
    fun open(activity: LauncherActivity): CountdownPadPanelView {
        val frame = FrameLayout(activity)
        activity.showView(frame)
        val meeting = MeetingSessionManager.getInstance().createMeeting(
            VideoChat().apply { id = "countdown-pad"; type = VideoChat.Type.MEET }
        )
        // If the session has no meeting id, the panel falls back to the video chat's id.
        val panel = CountdownPadPanelView(
            meeting.getMeetingId() ?: "countdown-pad",
            "me",
            frame,
            LauncherMeetingHost(activity, frame, meeting)
        )
        // The countdown's end is given as an absolute time, now plus five minutes.
        panel.viewModel.onCountdownStarted(System.currentTimeMillis() + COUNTDOWN_MILLIS, canOperate = true)
        return panel
    }
}
