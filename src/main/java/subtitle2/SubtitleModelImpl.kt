/*
 * Drives a meeting's realtime subtitle view through the subtitle model operations. The view is
 * fetched once from the meeting's components at construction and may be null, in which case every
 * setter does nothing and every query returns false. State-machine transitions are received but
 * ignored.
 */
package subtitle2

import android.view.View
import app.meeting.service2.UserComponentContext
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleUtils
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import com.ss.vc.meeting.framework.statemachine.SmEvents
import com.ss.vc.meeting.framework.statemachine.SmState
import vc.meeting.base.MeetingComponentPresenter

class SubtitleModelImpl(userComponentContext: UserComponentContext, message: SubtitleMeetingModule) : MeetingComponentPresenter<SubtitleMeetingModule, Any>(userComponentContext, message), SubtitleModel {
    /**
     * Null when the meeting provides no subtitle view; never reassigned after init.
     */
    private val subtitleView: RealtimeSubtitleView?

    init {
        subtitleView = userComponentContext.getMeeting().getComponents().getRealtimeSubtitleView()
    }

    override fun onStateChanged(fromState: SmState, toState: SmState, event: SmEvents) {
    }

    override fun setSubtitleEnabled(enabled: Boolean?) {
        // A null value counts as false; the recording state is kept.
        subtitleView?.let { it.setSubtitleState(enabled ?: false, it.recordingLabel.visibility == View.VISIBLE) }
    }

    override fun showSubtitle(url: String) {
        subtitleView?.let {
            RealtimeSubtitleUtils.show(it, false)
        }
    }

    override fun setSubtitleRecording(enabled: Boolean?) {
        // A recording change always marks subtitles enabled; a null flag means not recording.
        subtitleView?.setSubtitleState(true, enabled ?: false)
    }

    /**
     * Returns the view's muted flag, or false when there is no view.
     */
    override fun isSubtitleShowing(): Boolean {
        return subtitleView?.isSubtitleMuted ?: false
    }

    override fun onSubtitleChanged(isEnable: Boolean) {
        subtitleView?.dismissSubtitle()
    }

    override fun isSubtitleAvailable(): Boolean {
        return subtitleView?.isSubtitleReady ?: false
    }


}
