/*
 * Presenter for webinar live mode that sits between the control and the view control. Control
 * callbacks (show, first frame, stream add or remove, participant update) go straight to the view
 * control and are dropped while it is null. As the view's dependency, it supplies the host
 * participant from the router and adds or removes subscribe observers on the meeting's stream
 * manager.
 */
package webinar.live

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBasePresenter
import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver

class WebinarLiveModePresenter(
    control: WebinarLiveModeControl,
    viewControl: WebinarLiveModeViewControl,
    router: WebinarLiveModeRouter
) : InMeetingContentBasePresenter<WebinarLiveModeControl, WebinarLiveModeViewControl, WebinarLiveModeRouter>(control, viewControl, router),
    WebinarLiveModeContract.View2, WebinarLiveModeViewContract.ViewDependency {

    private val tag = "WebinarLiveModePresenter"

    override fun showContent() {
        viewControl?.showContent()
    }

    override fun getTAG(): String {
        return tag
    }

    override fun getParticipant(): Participant? {
        // Null when the router is gone or no host is found.
        return router?.getHostParticipant()
    }

    override fun subscribe(observer: SubscribeEventObserver) {
        // If no stream manager is available, the observer is silently not registered.
        val streamManager = meetingService.getStreamManager()
        streamManager?.addSubscribeObserver(observer)
    }

    override fun unsubscribe(observer: SubscribeEventObserver) {
        val streamManager = meetingService.getStreamManager()
        streamManager?.removeSubscribeObserver(observer)
    }

    override fun onFirstRemoteVideoFrame(rtcJoinId: String?, width: Int, height: Int) {
        viewControl?.showFirstRemoteVideoFrame(rtcJoinId, width, height)
    }

    override fun onStreamAdd(vcByteStream: VcByteStream?) {
        viewControl?.onStreamAdd(vcByteStream)
    }

    override fun onStreamRemove(rtcJoinId: String?) {
        viewControl?.onStreamRemove(rtcJoinId)
    }

    override fun updateParticipant(participant: Participant) {
        viewControl?.updateContent(participant)
    }
}
