/*
 * Builds a meeting session through MeetingSessionManager and gives it MeetingData that says
 * whether this device is host. It then attaches the module with RehearsalModule.create over a
 * FrameLayout shown in a LauncherActivity. Tests push in-meeting info or settings and watch
 * presenter.isRehearsalBarShowing and the resident top bar's stub. The start button goes through
 * HostManageCall's static server, and the meeting clock is read from MeetingTimeService2.
 */
package rehearsal

import android.app.AlertDialog
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import app.meeting.service2.MeetingTimeService2
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.entity.request.HostManageRequest
import com.ss.android.vc.meeting.model.WebinarModel
import com.ss.android.vc.net.call.HostManageCall
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingData
import inmeeting.change.InMeetingChangeDataProcessor
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The webinar rehearsal bar, built over a meeting as the launcher builds it. */
@RunWith(RobolectricTestRunner::class)
class RehearsalModuleTest {
    /**
     * The controller is kept so tearDown can take the activity through pause, stop and destroy.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // server is static, so a value set in one test would otherwise answer requests in the
        // next.
        HostManageCall.server = null
        // The manager keeps its current meeting between tests; finishing it means each test starts
        // with none.
        MeetingSessionManager.getInstance().getCurrentMeeting()?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        controller.pause().stop().destroy()
    }

    /**
     * Builds settings with the given rehearsal status; with webinar false the sub type is left
     * unset, and the bar is expected to stay hidden for such a meeting.
     */
    private fun settings(status: VideoChatSettings.WebinarRehearsalStatusType?, webinar: Boolean = true) =
        VideoChatSettings().apply {
            if (webinar) subType = VideoChatSettings.SubType.WEBINAR
            webinarSettings = VideoChatSettings.WebinarSettings().apply { rehearsalStatus = status }
        }

    /**
     * Everything a test needs back: the session to push updates into, the frame holding the bar,
     * and the presenter to query.
     */
    private class Built(val meeting: MeetingSessionImpl, val frame: FrameLayout, val presenter: RehearsalPresenter)

    /**
     * The meeting is taken out of idle and given MeetingData, plus the optional processor, before
     * RehearsalModule.create is called over the frame.
     */
    private fun build(isHost: Boolean, processor: InMeetingChangeDataProcessor? = null): Built {
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "webinar-1"
            type = VideoChat.Type.MEET
        }) as MeetingSessionImpl
        meeting.setIdle(false)
        /**
         * is_host on this participant decides whether the bar may show at all.
         */
        meeting.putService(MeetingData::class.java, MeetingData(WebinarModel(Participant().apply { is_host = isHost })))
        processor?.let { meeting.putService(InMeetingChangeDataProcessor::class.java, it) }
        val frame = FrameLayout(activity)
        /**
         * Puts the frame on screen in the activity, so the bar's views are laid out and can be
         * clicked.
         */
        activity.showView(frame)
        return Built(meeting, frame, RehearsalModule.create(meeting, frame))
    }

    /**
     * Before inflation this id finds the ViewStub; afterwards it finds the inflated bar.
     */
    private fun residentBar(frame: View): View? = frame.findViewById(R.id.stub_resident_top_action_bar)

    // Job: the launcher's entry opens a webinar in rehearsal with this device as host; the resident bar shows
    // its notice and the start button.
    @Test
    fun theLauncherShowsTheRehearsalBarToTheHost() {
        // Opens the launcher screen titled "Webinar rehearsal bar", which builds its own meeting.
        // The search therefore covers the whole decor view, since no frame is at hand.
        Screens.all.first { it.title == "Webinar rehearsal bar" }.open(activity)
        // Lets posted work run so the bar is inflated and shown before it is read.
        ShadowLooper.idleMainLooper()

        val bar = residentBar(activity.window.decorView)!!
        assertEquals(View.VISIBLE, bar.visibility)
        // Texts are compared against string resources, so the check holds in any locale.
        assertEquals(activity.getString(R.string.View_G_RehearsingToast), bar.findViewById<TextView>(R.id.top_action_bar_title).text.toString())
        assertEquals(activity.getString(R.string.View_G_StartWebinar_Button), bar.findViewById<TextView>(R.id.top_action_bar_btn).text.toString())
    }

    @Test
    fun theBarShowsOnlyToTheHostWhileTheRehearsalIsOn() {
        val attendee = build(isHost = false)
        attendee.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON) })
        assertFalse(attendee.presenter.isRehearsalBarShowing())
        // The bar's stub was never inflated.
        assertTrue(residentBar(attendee.frame) is ViewStub)
        // The attendee's module is released and its meeting finished before the host's is built,
        // so the two sessions never overlap.
        RehearsalModule.release(attendee.meeting, attendee.presenter)
        MeetingSessionManager.getInstance().finishMeeting(attendee.meeting)

        val host = build(isHost = true)
        host.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON) })
        assertTrue(host.presenter.isRehearsalBarShowing())
        // The rehearsal ends: the bar goes.
        host.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END) })
        assertFalse(host.presenter.isRehearsalBarShowing())
        // The inflated bar stays in the frame but is hidden with GONE.
        assertEquals(View.GONE, residentBar(host.frame)!!.visibility)
        // A meeting that is not a webinar never shows it.
        host.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON, webinar = false) })
        assertFalse(host.presenter.isRehearsalBarShowing())
    }

    @Test
    fun theStartButtonAsksTheServerToEndTheRehearsalAndHidesTheBarOnceItAgrees() {
        val sent = mutableListOf<HostManageRequest>()
        // Records every request and answers "ok"; exactly one request is expected.
        HostManageCall.server = HostManageCall.Server { sent += it; "ok" }
        val host = build(isHost = true)
        host.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON) })

        // The start button opens a confirmation dialog instead of acting at once.
        residentBar(host.frame)!!.findViewById<View>(R.id.top_action_bar_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Picks the first item of the dialog's list, which the test expects to be the confirming
        // choice.
        dialog.listView.performItemClick(null, 0, 0)
        // The server's answer is handled on the main looper, and the bar hides only once it has
        // been handled.
        ShadowLooper.idleMainLooper()

        // One request with the meeting id, the webinar setting change action and the end status.
        assertEquals(listOf(HostManageRequest("webinar-1", HostManageRequest.Action.WEBINAR_SETTING_CHANGE, VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END)), sent)
        assertFalse(host.presenter.isRehearsalBarShowing())
    }

    @Test
    fun withNoServerTheBarStaysUp() {
        // No server is set in this test, so the request gets no answer.
        val host = build(isHost = true)
        host.meeting.updateInMeetingInfo(VideoChatInMeetingInfo().apply { videoChatSettings = settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON) })

        // Calls startWebinar directly, without going through the dialog.
        host.presenter.startWebinar()
        ShadowLooper.idleMainLooper()

        // With no answer the bar is expected to stay up.
        assertTrue(host.presenter.isRehearsalBarShowing())
    }

    @Test
    fun onlyTheRehearsalsEndRestartsTheMeetingsClock() {
        // The processor is registered on the session before the module is created, so settings
        // pushed through it can reach the module.
        val processor = InMeetingChangeDataProcessor()
        val host = build(isHost = true, processor = processor)
        // The clock comes from the session's root service; its start time for the meeting id stays
        // null until a restart.
        val clock = host.meeting.getRootService().getService(MeetingTimeService2.HOLDER)!!

        // A first update already at its end is no transition.
        processor.processSettings(settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END))
        assertNull(clock.getStartTime("webinar-1"))

        processor.processSettings(settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_ON))
        // ON followed by END is a real transition, and only this sets the start time.
        processor.processSettings(settings(VideoChatSettings.WebinarRehearsalStatusType.REHEARSAL_STATUS_END))
        assertNotNull(clock.getStartTime("webinar-1"))
    }
}
