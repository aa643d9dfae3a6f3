package vc.webinar3

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel
import vc.meeting.base.MeetingModuleHolder

class WebinarStatus(
    meetingModuleHolder: MeetingModelContainer
) : MeetingModuleHolder(meetingModuleHolder) {

    /**
     * The result reflects only the hand-raised flag of the webinar model, and is false when no
     * such model is present.
     */
    fun isWebinarActive(): Boolean {
        val webinarModel = getModule().getModel(IWebinarModel.key) as IWebinarModel?
        val isRaisingHand = webinarModel?.isHandRaised ?: false
        return isRaisingHand
    }

    /** Whether this user hosts the meeting; not when the meeting keeps no webinar model. */
    val isHost: Boolean
        get() = (getModule().getModel(IWebinarModel.key) as IWebinarModel?)?.isHost ?: false
}
