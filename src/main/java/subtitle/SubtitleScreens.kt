/*
 * Puts together two subtitle screens on the launcher, each over a new meeting made by the session
 * manager. caption wires the caption view, its host and a SubtitlePresenter, then pushes one
 * subtitle line. realtimePanel registers a RealtimeSubtitleView and drives it through a
 * SubtitleModelImpl. Both start with openMeeting, which shows the frame their views are added to.
 */
package subtitle

import android.widget.FrameLayout
import android.widget.LinearLayout
import app.meeting.aisummary.SubtitleView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.LauncherMeetingHost
import com.ss.android.vc.entity.MeetingSubtitleData
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.root.LanguageControl
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import meeting.MeetingLanguageState
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import subtitle2.SubtitleMeetingModule
import subtitle2.SubtitleModel
import subtitle2.SubtitleModelImpl

/**
 * The meeting's subtitles as the launcher opens them: a meeting in progress with its subtitles
 * turned on (the meeting's [LanguageControl]), its screen hosted by a [LauncherMeetingHost].
 */
object SubtitleScreens {
    /** A meeting in progress with subtitles on, whose views show in a frame on the launcher. */
    private fun openMeeting(activity: LauncherActivity, id: String): Pair<MeetingSessionImpl, FrameLayout> {
        val frame = FrameLayout(activity)
        activity.showView(frame)
        // The created session is cast to MeetingSessionImpl and its LanguageControl service to
        // MeetingLanguageState. Either cast throws if another type comes back.
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            this.id = id
            type = VideoChat.Type.MEET
        }) as MeetingSessionImpl
        // The meeting is marked not idle and its subtitles are switched on before any view is
        // added.
        meeting.setIdle(false)
        (meeting.getService(LanguageControl::class.java) as MeetingLanguageState).isSubtitleEnabled = true
        return meeting to frame
    }

    /**
     * The caption line: the meeting's subtitle component joins the meeting's root views, where the
     * [SubtitlePresenter] finds it through the host; the caption is started, and the presenter (kept
     * as the meeting's service) feeds it the subtitles the meeting hears.
     */
    fun caption(activity: LauncherActivity): SubtitlePresenter {
        val (meeting, frame) = openMeeting(activity, "subtitles")
        val subtitles = SubtitleView(activity)
        // The subtitle component joins the root views before its caption view is created from
        // them.
        val root = meeting.getService(VCRootViewControl::class.java) as MeetingRootViewControl
        root.add(subtitles)
        frame.addView(subtitles.createCaptionView(root))
        val host = LauncherMeetingHost(activity, frame, meeting)
        val presenter = SubtitlePresenter(host, host)
        // The presenter is kept as the meeting's service under its own class, so it can be looked
        // up later. onSubtitleStart runs before the first subtitle data is pushed.
        meeting.putService(SubtitlePresenter::class.java, presenter)
        subtitles.onSubtitleStart()
        presenter.onSubtitleData(MeetingSubtitleData(1, "speaker-1", "Welcome to the weekly sync", isFinal = true))
        return presenter
    }

    /**
     * The realtime subtitle panel: registered as the meeting's view, then driven by the meeting's
     * subtitle model, which the meeting's container keeps under the model's symbol.
     */
    fun realtimePanel(activity: LauncherActivity): SubtitleModel {
        val (meeting, frame) = openMeeting(activity, "realtime-subtitles")
        val panel = RealtimeSubtitleView(activity)
        meeting.putService(RealtimeSubtitleView::class.java, panel)
        frame.addView(panel, FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // The model gets the meeting service and a SubtitleMeetingModule over the meeting's model
        // container. It is then kept in that same container under SubtitleModel.getLogger().
        val model = SubtitleModelImpl(meeting.getMeetingService(), SubtitleMeetingModule(meeting.getModelContainer()))
        meeting.getModelContainer().putModel(SubtitleModel.getLogger(), model)
        // Recording is switched on before the first showSubtitle call.
        model.setSubtitleRecording(true)
        model.showSubtitle("")
        return model
    }
}
