/*
 * Drives the webinar live mode end to end under Robolectric, with a real session from the meeting
 * manager and a proxy meeting host that only answers getRootView. The presenter is wired to the
 * control, the view control and the router. Assertions read the window that the mode places as the
 * first child of the frame with id container_content, and its tile text. RTC callbacks,
 * stream-manager subscribes and in-meeting info updates go through the session's services one
 * after another. Each assertion therefore depends on the state the previous step left behind. A
 * second test checks the participant diff that decides when the control pushes.
 */
package webinar.live

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.fragment.presenter.RtcEventCallbacks
import com.ss.android.vc.R
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.viewmode.webinarlive.view.WebinarLiveModeMainWindow
import com.ss.android.vc.meeting.module.viewmode.webinarlive.view.WebinarLiveModeMainWindow.VideoState
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.android.vc.meeting.utils.ParticipantUtil.DIFF_TYPE
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.callback.MeetingControl
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebinarLiveModeTest {
    /**
     * Built per test instance, and JUnit creates a fresh instance for each test, so nothing in
     * these fields carries over between tests.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Registered with the manager when created; finishMeeting hands it back after every test.
     */
    private val session = MeetingSessionManager.getInstance().createMeeting(VideoChat()) as MeetingSessionImpl
    private val root = FrameLayout(activity)
    /**
     * The id is what ties this frame to the view control; window() reads the mode's window as this
     * frame's first child.
     */
    private val contentFrame = FrameLayout(activity).apply { id = R.id.container_content }
    private val host = participant("h", "Host", isHost = true)
    private val guest = participant("g", "Guest", isHost = false)

    /**
     * Every id derives from the short one: "h" gives device "d-h" and RTC join id "rtc-h", which
     * is the id the RTC events below use.
     */
    private fun participant(id: String, name: String, isHost: Boolean) = Participant().apply {
        this.id = id
        deviceId = "d-$id"
        rtcJoinId = "rtc-$id"
        nickname = name
        is_host = isHost
    }

    @After
    fun finishMeeting() {
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    private fun window() = contentFrame.getChildAt(0) as WebinarLiveModeMainWindow

    /**
     * Reads the first text view inside the window's first child group, in the form "<nickname> ·
     * <state>".
     */
    private fun tileText() = ((window().getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()

    // Job: the webinar live mode shows the meeting's host in its window; the RTC events of the
    // host's stream reach the tile, a subscribe event clears it, a data push follows a new host,
    // and after destroy subscribe events no longer reach the window.
    @Test
    fun liveModeShowsTheHostAndFollowsItsStream() {
        // root is the only view the proxy host gives out, so contentFrame is reachable only
        // through it.
        root.addView(contentFrame)
        // The guest goes in first, so a tile that shows the host proves the choice follows is_host
        // rather than the order of the store.
        session.getParticipantModule().participantStore.put(guest)
        session.getParticipantModule().participantStore.put(host)
        // Every method other than getRootView returns null.
        val meetingHost = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingControl::class.java)) { _, method, _ ->
            if (method.name == "getRootView") root else null
        } as MeetingControl
        val rootControl = VcRootControl { session }
        val rootViews = object : VCRootViewControl {
            override fun <T> findComponent(clazz: Class<T>, includeChildren: Boolean): T? = null
        }
        val control = WebinarLiveModeControl(session)
        val viewControl = WebinarLiveModeViewControl(FrameLayout(activity), meetingHost)
        val presenter = WebinarLiveModePresenter(control, viewControl, WebinarLiveModeRouter(rootControl, rootViews))
        presenter.create()
        control.showContent()
        assertEquals("Host · waiting for video", tileText())

        val rtc = session.getService(RtcEventCallbacks::class.java)!!
        // The stream is keyed by the host's RTC join id, so these callbacks reach the host's tile,
        // and the first frame's 640 and 360 show up in the text.
        rtc.onStreamAdd(VcByteStream().apply { userId = "rtc-h" }, "rtc-h")
        assertEquals(VideoState.CONNECTING, window().videoState("rtc-h"))
        rtc.onFirstRemoteVideoFrame("rtc-h", 640, 360)
        assertEquals("Host · video 640×360", tileText())
        rtc.onStreamRemove("rtc-h", "s1", 0)
        assertEquals(VideoState.WAITING, window().videoState("rtc-h"))

        // After a subscribe the window keeps no state at all for the id, which is why this checks
        // for null rather than WAITING.
        session.getStreamManager().subscribe("rtc-h")
        assertNull(window().videoState("rtc-h"))

        // Both participants are changed in place, so the stored objects already carry the new
        // flags when updateInMeetingInfo starts the push; an empty info object is enough to
        // trigger it.
        host.is_host = false
        guest.is_host = true
        session.updateInMeetingInfo(VideoChatInMeetingInfo())
        assertEquals("Guest · waiting for video", tileText())

        presenter.destroy()
        // Had the presenter still been listening, this would clear rtc-g's state to null, as
        // happened for rtc-h above.
        session.getStreamManager().subscribe("rtc-g")
        assertEquals(VideoState.WAITING, window().videoState("rtc-g"))
    }

    // The control pushes a participant only when the list differs: a change of someone else's
    // entry, a change of the current user's own entry, a participant coming or going.
    @Test
    fun participantDiffTellsSelfFromOthers() {
        // An equal copy, rather than host itself, shows that the diff compares contents and not
        // identity.
        val copy = participant("h", "Host", isHost = true)
        assertEquals(DIFF_TYPE.SAME, ParticipantUtil.diffParticipants(listOf(host), listOf(copy), "me"))
        copy.nickname = "Renamed"
        assertEquals(DIFF_TYPE.CHANGED, ParticipantUtil.diffParticipants(listOf(host), listOf(copy), "me"))
        // The same change, with "h" as the current user's id, is reported as SELF_CHANGED.
        assertEquals(DIFF_TYPE.SELF_CHANGED, ParticipantUtil.diffParticipants(listOf(host), listOf(copy), "h"))
        // A null entry on one side counts as a change, while null on both sides counts as the
        // same.
        assertEquals(DIFF_TYPE.CHANGED, ParticipantUtil.diffParticipants(listOf(host), listOf(null), "me"))
        assertEquals(DIFF_TYPE.SAME, ParticipantUtil.diffParticipants(listOf(null), listOf(null), "me"))
    }
}
