/*
 * Bridges meeting-level events into the webinar live-mode presenter. showContent registers an RTC
 * event adapter and this object as a meeting data listener, then asks the presenter to show
 * content, and onDestroy unregisters both. Frame and stream callbacks are logged and passed
 * unchanged to the control listener. In-meeting info updates are compared with the cached
 * participant, so the presenter only hears about real changes.
 */
package webinar.live

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import app.meeting.service.MeetingInfo
import app.fragment.presenter.RtcEventAdapter

class WebinarLiveModeControl(meetingInfo: MeetingInfo) :
    MeetingControl<WebinarLiveModeContract.View2, ControlFacade?>(
        meetingInfo,
        null
    ), WebinarLiveModeContract, MeetingDataListener {

    private val tag = "WebinarLiveModeControl"
    /**
     * Last participant seen by onInMeetingInfoUpdate; starts null and is replaced whenever the
     * diff against the presenter's current participant is not SAME.
     */
    private var participant: Participant? = null
    private var listener = object : RtcEventAdapter() {

        override fun onFirstRemoteVideoFrame(rtcJoinId: String, width: Int, height: Int) {
            Logger.logInfo(
                getTAG(),
                "[onFirstRemoteVideoFrame]",
                "rtcJoinId: $rtcJoinId, width: $width, height: $height"
            )

            // 通知Presenter显示大窗第一帧
            _getControlListener()?.onFirstRemoteVideoFrame(rtcJoinId, width, height)
        }

        override fun onStreamAdd(vcByteStream: VcByteStream, rtcJoinId: String) {
            Logger.logInfo(getTAG(), "[onStreamAdd]", "userid: " + vcByteStream.userId)
            // 通知presenter更新界面
            _getControlListener()?.onStreamAdd(vcByteStream)
        }

        override fun onStreamRemove(rtcJoinId: String, streamId: String, code: Int) {
            Logger.logInfo(getTAG(), "[onStreamRemove]", "rtcJoinId: $rtcJoinId")
            _getControlListener()?.onStreamRemove(rtcJoinId)
        }

    }

    override fun onPresenterCreate() {
    }

    override fun showContent() {
        Logger.logInfo(getTAG(), "[showContent]", "")
        meetingService.addCallback(listener)
        // 通知UI显示
        _getControlListener()?.showContent()
        meetingService.addDataListener(this)
    }

    override fun onDestroy() {
        Logger.logInfo(getTAG(), "[onDestroy]", "")
        // The listeners are removed after the base teardown, and every adapter callback reaches
        // the presenter through a null-safe call.
        super<MeetingControl>.onDestroy()
        meetingService.removeCallback(listener)

        meetingService.removeDataListener(this)
    }

    override fun getTAG(): String {
        return tag
    }

    override fun onInMeetingInfoUpdate(videoChatInMeetingInfo: VideoChatInMeetingInfo?) {
        // The presenter reads the host from the router. If the host changes from A to B, the diff
        // is not SAME, so B is cached and updateParticipant(B) is sent. A null result is cached
        // but never forwarded.
        val newParticpant = _getControlListener()?.getParticipant()
        if (ParticipantUtil.diffParticipants(listOf(newParticpant), listOf(participant), DependencyProvider.getCurrentUserId()) != ParticipantUtil.DIFF_TYPE.SAME) {
            participant = newParticpant
            newParticpant?.let {
                _getControlListener()?.updateParticipant(it)
            }
        }
    }

}
