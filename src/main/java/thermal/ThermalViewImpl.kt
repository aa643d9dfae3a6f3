/*
 * Answers the meeting status queries on the view side by reading the root control's meeting
 * service and subtitle control. Each method turns missing controllers into null or false instead
 * of failing.
 */
package thermal

import com.ss.android.vc.meeting.model.isSharingAny
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.ecomode.IPerfLevelAdjust
import com.ss.android.vc.meeting.module.mvp.MeetingRouter
import com.ss.vc.meeting.framework.meeting.DisplayMode

class ThermalViewImpl : MeetingRouter, ThermalPresenter.ThermalView {

    constructor(rootControl: VcRootControl, control: VCRootViewControl): super(rootControl, control)

    override fun getDisplayMode(): DisplayMode? {
        return rootControl.getMeetingService().getDisplayMode()
    }

    override fun getPerfLevelAdjust(): IPerfLevelAdjust? {
        // Yields null when there is no eco mode controller.
        return rootControl.getMeetingService().getEcoModeController()?.getPerfLevelAdjuster()
    }

    override fun isSharing(): Boolean {
        return isSharingAny(rootControl.getMeetingService())
    }

    override fun isRecording(): Boolean {
        // Reports true only when a follow state exists and has an active strategy; a missing
        // follow state counts as false.
        return rootControl.getMeetingService().getFollowState()?.hasActiveStrategy() ?: false
    }

    override fun isSubtitleOn(): Boolean {
        // Yields false when there is no realtime subtitle control or its subtitles are not ready.
        return rootControl.getRealtimeSubtitleControl()?.isSubtitleReady() ?: false
    }

}
