/*
 * Renders webinar live mode inside the host's content frame through a single main window.
 * showContent attaches the container_content frame, shows the root view, builds or reattaches the
 * main window, fills it for the dependency's participant and subscribes to stream subscription
 * events. onDestroy unsubscribes before the base teardown. Participant updates rebuild the video
 * grid, stream and first-frame events go straight to the main window, and any subscribe event
 * clears its participant views.
 */
package webinar.live

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.vc.R.id as ViewIds
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import com.ss.android.vc.meeting.module.viewmode.webinarlive.view.WebinarLiveModeMainWindow
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver
import app.webinar.live.WebinarLiveResolver
import ui.callback.MeetingControl as MeetingViewHost

class WebinarLiveModeViewControl(container: ViewGroup, meetingControl: MeetingViewHost) :
    InMeetingContentBaseViewControl<WebinarLiveModeViewContract.ViewDependency>(container, meetingControl),
    WebinarLiveModeViewContract, SubscribeEventObserver {

    companion object {
        private const val TAG = "WebinarLiveModeViewControl"
    }

    private var contentFrame: FrameLayout? = null
    /**
     * Created lazily on the first updateMainWindow and reused afterwards. It stays null until a
     * content frame is attached, so the forwarding methods below do nothing before showContent.
     */
    private var mainWindow: WebinarLiveModeMainWindow? = null

    override fun getBottomBar(): ContentViewType {
        return ContentViewType.WEBINAR_LIVE
    }

    override fun onPresenterCreate() {
    }

    override fun attachContentView(contentFrame: FrameLayout?) {
        this.contentFrame = contentFrame
    }

    fun showContent() {
        Logger.logInfo(TAG, "[showContent]", "")
        attachContentView(meetingViewHost?.rootView?.findViewById<FrameLayout>(ViewIds.container_content))
        showRootView()

        updateMainWindow()
        viewDependency?.subscribe(this)
    }

    fun updateContent(participant: Participant) {
        Logger.logInfo(TAG, "[updateContent]", "did: ${participant.deviceId}, rtcJoinId: ${participant.rtcJoinId}")
        updateParticipantWindow(participant)
    }

    private fun updateMainWindow() {
        Logger.logInfo(TAG, "[updateMainWindow]", "")
        // Without a content frame, for example when the host root view has no container_content,
        // no window is created.
        val contentFrame = contentFrame ?: return
        if (mainWindow == null) {
            mainWindow = WebinarLiveModeMainWindow(contentFrame.context)
        }

        // The window is only added when it has no parent, so repeated showContent calls do not add
        // it twice, which ViewGroup.addView would reject.
        if (mainWindow?.parent == null) {
            contentFrame.addView(mainWindow, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        updateParticipantWindow(viewDependency?.getParticipant())
    }

    private fun updateParticipantWindow(participant: Participant?) {
        Logger.logInfo(TAG, "[updateMainWindow]", "participant id: ${participant?.id}")
        val dependency = viewDependency ?: return
        // Both a dependency and a session are required; otherwise the call returns silently
        // without a warning.
        val session = dependency.getSession() ?: return

        // Each update builds a fresh WebinarLiveResolver for the session and participant and
        // passes this object as the observer along with shareController2.
        if (participant != null && mainWindow != null) {
            mainWindow?.showVideoGrid(
                session, WebinarLiveResolver(session, participant), this,
                shareController2
            )
        } else {
            Logger.warn(TAG, "[updateMainWindow]", "participant is null")
        }
    }

    fun showFirstRemoteVideoFrame(rtcJoinId: String?, width: Int, height: Int) {
        Logger.logInfo(
            TAG,
            "[onFirstRemoteVideoFrame]",
            "rtcJoinId: $rtcJoinId, width: $width, height: $height"
        )
        mainWindow?.onFirstRemoteVideoFrame(rtcJoinId, width, height)
    }

    fun onStreamAdd(volcByteStream: VcByteStream?) {
        Logger.logInfo(TAG, "[onStreamAdd]", "userid: " + volcByteStream?.userId)
        mainWindow?.onStreamAdd(volcByteStream)
    }

    override fun onEvent(changed: Boolean, event: SubscribeEventObserver.Event) {
        Logger.logInfo(TAG, "[onSubscribeChanged]", "unsubscribe: $changed, event: $event")
        // Every subscribe event clears the participant views, whatever the value of changed. The
        // grid is rebuilt only by a later participant update or showContent.
        mainWindow?.clearParticipantsView()
    }

    fun onStreamRemove(rtcJoinId: String?) {
        Logger.logInfo(TAG, "[onStreamRemove]", "rtcJoinId: $rtcJoinId")
        mainWindow?.onStreamRemove(rtcJoinId)
    }

    override fun onDestroy() {
        Logger.logInfo(TAG, "[onDestroy]", "")
        // Pairs with the subscribe call in showContent.
        viewDependency?.unsubscribe(this)
        super<InMeetingContentBaseViewControl>.onDestroy()
    }

}
