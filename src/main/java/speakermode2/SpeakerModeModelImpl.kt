/*
 * Implements SpeakerModeModel by forwarding each call to one big content view taken from the
 * registry.
 */
package speakermode2

import app.meeting.service2.ExtendedServiceRegistry
import speakermode.BigContentView
import vc.meeting.base.MeetingComponentPresenter

class SpeakerModeModelImpl(serviceRegistry: ExtendedServiceRegistry, args: SpeakerModeArgs) :
    MeetingComponentPresenter<SpeakerModeArgs, Any>(serviceRegistry, args), SpeakerModeModel {

    /**
     * Looked up during construction, so the registry's speaker-mode component must already be
     * reachable then.
     */
    private val bigContentView: BigContentView = serviceRegistry.meetingComponent.speakerModeComponent.bigContentView

    override fun setSpeakerMode(enabled: Boolean) {
        // The enabled flag is passed on unchanged as the muted flag.
        bigContentView.setContentMuted(enabled)
    }

    override fun refresh() {
        bigContentView.onContentShown()
    }
}
