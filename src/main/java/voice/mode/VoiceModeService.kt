/*
 * Per-session service that owns a VoiceModeHelper and gives it access to the meeting: the helper
 * reads RTC streams and meeting settings through this class and calls notify to pass voice-mode
 * changes to registered VoiceModeListeners. The public calls setVoiceMode, checkToast,
 * schedulePerfToast and showTemperatureToast only forward to the helper.
 */
package voice.mode

import android.app.Activity
import app.meeting.service2.MeetingAttributeService
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamService
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamServiceUtils
import com.ss.android.vc.meeting.module.mvp.ListenerHost
import com.ss.vc.base.platform.impl.Logger
import app.fragment.presenter.MeetingSession

class VoiceModeService(session: MeetingSession) : ListenerHost<VoiceModeListener>(session), IVoiceModeService {
    private val helper: VoiceModeHelper

    /**
     * The helper is built with this service, so config loading and battery listener registration
     * happen as the service is constructed.
     */
    init {
        val batteryMonitor = session.batteryMonitor
        val videoAdjust = session.perfMonitor
        this.helper = VoiceModeHelper(
            this,
            batteryMonitor,
            videoAdjust
        )
    }

    companion object {
        private val TAG = "VoiceModeService"
    }
    fun setVoiceMode(voiceMode: Boolean) {
        helper.changeVoiceMode(voiceMode)

    }

    fun checkToast() {
        helper.checkOnResumeToast()
    }

    /**
     * Returns null when the session is gone or has no root service.
     */
    fun getMeetingSetting(): MeetingAttributeService? {
        val meetingSession = session() ?: return null
        val rootService = meetingSession.rootService ?: return null
        return rootService.getService(MeetingAttributeService.HOLDER)
    }

    fun getRtcStream(): MeetingStreamService? {
        val meetingSession = session() ?: return null
        return MeetingStreamServiceUtils.getMeetingStreamService(meetingSession)
    }

    override fun isVoiceMode(): Boolean = helper.isVoiceMode()

    /**
     * Called by the helper after each mode change, including switches back off.
     */
    fun notify(isVoiceMode: Boolean) {
        Logger.t(TAG, "[notify]", "isVoiceMode=$isVoiceMode")
        for (listener in listeners) {
            listener.onVoiceModeChanged(isVoiceMode)
        }
    }

    fun schedulePerfToast() {
        helper.schedulePerfToast()
    }

    override fun showTemperatureToast(activity: Activity) {
        helper.showTemperatureToast(activity)
    }
}
