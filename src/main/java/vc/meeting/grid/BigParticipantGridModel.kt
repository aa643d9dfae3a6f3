/*
 * Represents one participant's grid tile in a meeting session. It hands the session's stream
 * service to the parent model and chooses which subscribed resolution the tile requests.
 */
package vc.meeting.grid

import android.view.View
import app.device4.DeviceUtils2
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamServiceUtils
import com.ss.android.vc.meeting.module.multi.presenter.MeetingGridModel
import com.ss.vc.core.common.setting.entity.ResolutionConfig
import com.ss.vc.core.inmeeting.utils.ResolutionUtil

open class BigParticipantGridModel(
    private val session: MeetingSession,
    participant: Participant
) : MeetingGridModel(
    null,
    MeetingStreamServiceUtils.getMeetingStreamService(session),
    null,
    -1,
    MeetingGridModel.GridModelType.PARTICIPANT_GRID,
    participant
) {
    private val modelName = "InMeetingBigParticipantModel"
    private var view: View? = null

    protected fun getSession(): MeetingSession {
        return session
    }

    fun setView(view: View) {
        this.view = view
    }

    override fun getResolutionConfig(): ResolutionConfig? {
        // The config depends on the session's current subscribe source, so it is looked up again
        // on every call instead of being kept.
        val subscribeConfig = ResolutionUtil.getSubscribeConfig(session.getSubscribeSource())
        val isReceiverPipeLineOpen: Boolean =
            DeviceUtils2.isAudioProcessingEnabled()
        // Stays null when the source has no subscribe config. Otherwise it takes gridFull when
        // audio processing is enabled and newGridFull when it is not.
        var resolution: ResolutionConfig? = null
        if (isReceiverPipeLineOpen) {
            if (subscribeConfig != null) {
                resolution = subscribeConfig.gridFull
            }
        } else {
            if (subscribeConfig != null) {
                resolution = subscribeConfig.newGridFull
            }
        }
        return resolution
    }

}
