/*
 * Looks up the meeting host for webinar live mode by scanning the root control's meeting-model
 * participants and returning the first one flagged is_host, or null if the model, the list or a
 * host is missing.
 */
package webinar.live

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeBaseControl

class WebinarLiveModeRouter(rootControl: VcRootControl, control: VCRootViewControl) :
    ViewModeBaseControl(rootControl, control) {

    companion object

    fun getHostParticipant(): Participant? {
        val model = rootControl.meetingInfo.meetingModel
        val participants = model?.participants
        val hostUser = participants?.find { it.is_host }
        return hostUser
    }
}
