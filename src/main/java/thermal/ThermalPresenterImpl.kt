/*
 * Decides whether the meeting should throttle, based on eco mode, voice mode, annotation,
 * participant readiness and local screen share. It also forwards CPU usage reports to a lazily
 * created thermal monitor. Status queries are passed to the control listener, with false or null
 * as the fallback. onPresenterCreate must run before CPU reports reach the monitor; until then
 * they are dropped. onDestroy releases the monitor after the base teardown.
 */
package thermal

import android.app.Activity
import app.fragment.presenter.DisplayModeListener
import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.model.isLocalScreenShare
import com.ss.android.vc.meeting.module.ecomode.IPerfLevelAdjust
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalMonitor
import com.ss.vc.meeting.framework.meeting.DisplayMode
import voice.mode.getVoiceModeService

class ThermalPresenterImpl : MeetingControl<ThermalPresenter.ThermalView, ControlFacade>, ThermalPresenter {

    private val TAG: String = "ThermalControl"
    /**
     * Stays null until onPresenterCreate runs, so every call on it before then is a no-op.
     */
    private var mThermalMonitor: ThermalMonitor? = null

    constructor(meetingInfo: MeetingInfo) : super(meetingInfo, null)

    /**
     * Eco mode overrides every other condition. Otherwise any one trigger is enough. Example: eco
     * off, voice mode on, annotation enabled but inactive, participants ready and no local share
     * gives false.
     */
    override fun shouldThrottle(): Boolean {
        val renteRexSession = meetingService
        if (renteRexSession.getEcoModeController().isEcoModeEnabled()) {
            // 能效模式下直接返回
            return false
        }
        // A missing voice mode service compares as not true, so it counts as not being in voice
        // mode.
        return ((getVoiceModeService(renteRexSession)?.isVoiceMode() != true)
                    && renteRexSession.getAnnotationBar().isEnabled())
            || (!renteRexSession.getParticipantModel().isReady()) || renteRexSession.getAnnotationBar().isActive()
            || renteRexSession.isLocalScreenShare()
    }

    /**
     * Both delegating getters return null when there is no control listener.
     */
    override fun getDisplayMode(): DisplayMode? {
        return _getControlListener()?.getDisplayMode()
    }

    override fun getPerfLevelAdjust(): IPerfLevelAdjust? {
        return _getControlListener()?.getPerfLevelAdjust()
    }

    override fun getTAG(): String? {
        return TAG
    }

    /**
     * Narrows the interface's nullable return to non-null by reading directly from the meeting
     * service.
     */
    override fun getVideoChat(): VideoChat {
        return meetingService.getVideoChat()
    }

    override fun isSharing(): Boolean {
        return _getControlListener()?.isSharing() ?: false
    }

    override fun isRecording(): Boolean {
        return _getControlListener()?.isRecording() ?: false
    }

    override fun isSubtitleOn(): Boolean {
        return _getControlListener()?.isSubtitleOn() ?: false
    }

    /**
     * The monitor field is released but not cleared here.
     */
    override fun onDestroy() {
        super<MeetingControl>.onDestroy()
        mThermalMonitor?.release()
    }

    /**
     * Reuses an existing monitor rather than replacing it, then attaches this presenter to it on
     * every call.
     */
    override fun onPresenterCreate() {
        if (mThermalMonitor == null) {
            mThermalMonitor = ThermalMonitor()
        }
        mThermalMonitor?.attach(this)
    }

    override fun bindActivity(activity: Activity) {
        getVoiceModeService(meetingService)?.showTemperatureToast(activity)
    }

    /**
     * Null listeners are ignored here and in removal, so callers may pass possibly-null
     * references.
     */
    override fun addMeetingListener(listener: DisplayModeListener?) {
        if (listener != null) {
            meetingService.addEventListener(listener)
        }
    }

    override fun removeMeetingListener(listener: DisplayModeListener?) {
        if (listener != null) {
            meetingService.removeEventListener(listener)
        }
    }

    override fun onReportCpuUsage(cpuUserRate: Double, cpuInitRate: Double) {
        mThermalMonitor?.onReportCpuUsage(cpuUserRate, cpuInitRate)
    }
}
