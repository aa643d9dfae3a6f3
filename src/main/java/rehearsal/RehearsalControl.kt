/*
 * Shows and hides the webinar rehearsal bar for the host, and moves a rehearsal into the official
 * webinar. Construction registers this control as a data and audio listener of the meeting
 * service, and onDestroy removes both. Incoming meeting info decides whether the bar should be
 * visible, and settings updates watch for the rehearsal status changing from ON to END. Every UI
 * effect goes through the control listener, normally RehearsalPresenter, which is looked up on
 * each call, so work arriving while no listener is attached is dropped. startOfficialMeeting sends
 * the request that ends the rehearsal and hides the bar once the request succeeds.
 */
package rehearsal

import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.entity.request.HostManageRequest
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.net.call.HostManageCall
import com.ss.android.vc.net.request.RequestCallback
import com.ss.android.vc.net.request.RequestError
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.webinar.WebinarStatistics
import app.meeting.service.MeetingInfo

class RehearsalControl(meetingInfo: MeetingInfo) :
    MeetingControl<InMeetingDataObserver.ControlListener?, ControlFacade>(meetingInfo, null), InMeetingDataObserver {
    override fun getTAG(): String = TAG

    /**
     * Reports the listener's getAttendeeCount value, which RehearsalPresenter takes from the view
     * control's bar height; with no listener the offset is 0.
     */
    override val bottomOffset: Int
        get() {
            val controlListener: InMeetingDataObserver.ControlListener? = _getControlListener()
            if (controlListener != null) {
                return controlListener.getAttendeeCount()
            } else {
                return 0
            }
        }

    /**
     * Reports the listener's getLayoutMode value, which RehearsalPresenter takes from the view
     * control's bar offset; with no listener the offset is 0.
     */
    override val topOffset: Int
        get() {
            val controlListener: InMeetingDataObserver.ControlListener? = _getControlListener()
            if (controlListener != null) {
                return controlListener.getLayoutMode()
            } else {
                return 0
            }
        }

    /**
     * If meetingService is null here, nothing is registered and no callbacks reach this control.
     */
    init {
        meetingService?.addDataListener(this)
        meetingService?.addAudioListener(this)
    }

    private fun updateStartTimer() {
        Logger.logInfo(TAG, "[updateStartTimer]", "")
        val controlListener: InMeetingDataObserver.ControlListener? = _getControlListener()
        if (controlListener != null) {
            controlListener.updateStartTimer()
        }
    }

    /**
     * Sends a WEBINAR_SETTING_CHANGE action with status REHEARSAL_STATUS_END for the current
     * meeting id. Only success hides the bar; an error is just logged and the bar stays visible.
     */
    private fun sendStartRequest() {
        HostManageCall.createWebinarRehearsal(
            meetingService?.getMeetingId(),
            HostManageRequest.Action.WEBINAR_SETTING_CHANGE,
            VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END
        )
            .startMain(object : RequestCallback<String?> {
                public override fun onSuccess(s: String?) {
                    Logger.logInfo(TAG, "[sendStartRequest]", "success")
                    val controlListener: InMeetingDataObserver.ControlListener? = _getControlListener()
                    if (controlListener != null) {
                        controlListener.hideRehearsalBar()
                    }
                }

                public override fun onError(error: RequestError) {
                    Logger.logInfo(TAG, "[sendStartRequest]", "error = " + error)
                }
            })
    }

    private fun refreshChatInfo() {
        Logger.logInfo(TAG, "[refreshChatInfo]", "")
        val controlListener: InMeetingDataObserver.ControlListener? = _getControlListener()
        if (controlListener != null) {
            controlListener.refreshChatInfo()
        }
    }

    /**
     * The statistics report is sent right after the request is dispatched and does not wait for
     * its result.
     */
    fun startOfficialMeeting() {
        Logger.logInfo(TAG, "[startOfficialMeeting]", "")
        sendStartRequest()
        WebinarStatistics.reportPopupClick(
            meetingService.getUserComponentContext(),
            "start_webinar_from_rehearsal",
            "",
            meetingService?.getVideoChat()
        )
    }

    /**
     * Unregisters the same two listeners that init added, after the base class teardown.
     */
    override fun onDestroy() {
        super<MeetingControl>.onDestroy()
        meetingService?.removeAudioListener(this)
        meetingService?.removeDataListener(this)
    }

    // The rehearsal bar is shown only to the host while a webinar rehearsal is on.
    override fun onInMeetingInfoUpdate(info: VideoChatInMeetingInfo?) {
        // shouldShow stays null when info or its settings are null, and the later == true check
        // treats null as false.
        val videoChatSetting = info?.videoChatSettings
        var shouldShow = info?.let {
            videoChatSetting?.let {
                videoChatSetting.isWebinar && videoChatSetting.webinarSettings?.rehearsalStatus ==
                        VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON
            }
        }
        val host = meetingService?.meetingData?.webinarModel?.selfParticipant
        // Example: a webinar with rehearsal ON but a self participant whose is_host is false
        // yields false, so the bar is hidden or stays hidden.
        shouldShow = shouldShow == true && meetingService != null && host != null && host.is_host
        Logger.debug(
            TAG, "onInMeetingInfoUpdate",
            "shouldShowRehearsalBar: $shouldShow, isShowingRehearsalBar: ${_getControlListener()?.isRehearsalBarShowing()}"
        )
        // The bar toggles only when the wanted state differs from the current one, so repeated
        // updates with the same state do nothing. Each toggle is followed by refreshRehearsalBar.
        _getControlListener()?.let {
            if (shouldShow) {
                if (!it.isRehearsalBarShowing()) {
                    it.showRehearsalBar()
                    _getControlListener()?.refreshRehearsalBar()
                }
            } else {
                if (it.isRehearsalBarShowing()) {
                    it.hideRehearsalBar()
                    _getControlListener()?.refreshRehearsalBar()
                }
            }
        }
    }

    override fun onVideoChatSettings(meetingSettings: VideoChatSettings?) {
        // Non-webinar settings are ignored and leave the stored status unchanged.
        if (meetingSettings?.isWebinar == true) {
            val newStatus = meetingSettings?.webinarSettings?.rehearsalStatus
            // Example: stored ON and new END triggers the timer update and chat refresh once.
            // Stored END and new END, or a first update while the stored status is null, triggers
            // nothing.
            if (rehearsalStatus == VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON && newStatus == VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END) {
                updateStartTimer()
                refreshChatInfo()
            }
            // The store happens after the comparison, so the next update is compared with this
            // one.
            rehearsalStatus = meetingSettings?.webinarSettings?.rehearsalStatus
        }
    }

    /**
     * Last rehearsal status seen in webinar settings; null until the first webinar settings
     * update.
     */
    private var rehearsalStatus: VideoChatSettings.WebinarRehearsalStatusType? = null

    override fun onPresenterCreate() {
    }

    companion object {
        private const val TAG: String = "RehearsalControl"
    }
}
