/*
 * Exposes the meeting's pad right-content control as the showing model: the presenter fetches the
 * control once from the registry at construction.
 */
package vc.inmeeting.padrightcontent

import com.ss.android.vc.module.inmeeting.padrightcontent.mvp.IPadRightContentControl
import vc.meeting.base.MeetingComponentPresenter
import app.meeting.service2.ExtendedServiceRegistry

class PadRightContentPresenter(
    registry: ExtendedServiceRegistry,
    args: PadRightContentArgs
): MeetingComponentPresenter<PadRightContentArgs, Any>(registry, args), PadRightContentModel {
    private val contentModel: IPadRightContentControl =
        registry.meeting().components().padRightContentControl()

    /**
     * Uses a getter rather than a stored value, so each read asks the control again and reflects
     * its current state.
     */
    override val isShowing: Boolean
        get() = contentModel.isShow()
}
