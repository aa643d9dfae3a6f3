/*
 * Tests modules built over a meeting's root control and root views. ElvaLinControl,
 * ElvaLinPresenter and ElvaLinRouter react when a call is linked to a running meeting,
 * GridModePresenter places the grid view registered on the root views into a frame,
 * MeetingRootViewControl creates singletons on request, and CursorShareManager starts a renderer's
 * cursor from stream and sharing updates. Sessions come from MeetingSessionManager and are
 * finished at the end of each test, and the shared ElvaLinHandlerManager releases its views after
 * every test.
 */
package vc

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.fragment.presenter.CallerInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.elvalin.ElvaLinHandlerManager
import com.ss.android.vc.meeting.module.gridcontent.GridContentBaseView
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.net.service.VideoChatUserRole
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.callback.MeetingControl
import vc.elvalin.ElvaLinControl
import vc.elvalin.ElvaLinPresenter
import vc.elvalin.ElvaLinRouter
import vc.elvalin.ElvaLinViewControl
import vc.gridmode.GridModeControlPresenter
import vc.gridmode.GridModePresenter
import vc.gridmode.GridModeRouter
import vc.gridmode.GridModeViewControl
import java.lang.reflect.Proxy
import vc.cursor.CursorShareManager
import com.ss.android.vc.meeting.module.receivescreen.gesture.GestureController
import com.ss.android.vc.irtc.impl.widget.cursor.CursorRendererEmpty

/** The meeting's modules over the root control and root views: the busy-line ring and the grid mode. */
@RunWith(RobolectricTestRunner::class)
class MeetingModulesTest {
    /**
     * The application context, used for views and for the notification manager.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The meeting screen's host; no screen shows in these tests, so it answers "no" to each question. */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingControl::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as MeetingControl

    @After
    fun tearDown() {
        // ElvaLinHandlerManager is one shared instance, so views shown in one test are released
        // before the next test runs.
        ElvaLinHandlerManager.getInstance().releaseAllViews()
    }

    /**
     * Builds a VideoChat with the given id and type; MEET chats act as meetings and CALL chats as
     * incoming calls in these tests.
     */
    private fun videoChat(id: String, type: VideoChat.Type) = VideoChat().apply {
        this.id = id
        this.type = type
    }

    @Test
    fun aCallRingingDuringAMeetingShowsTheBusyRingWithTheCallerAndGoesWhenTheCallDoes() {
        // The meeting is a MEET chat; the call is a CALL whose host is u2, built with the meeting
        // passed in.
        val meeting = MeetingSessionManager.getInstance().createMeeting(videoChat("m1", VideoChat.Type.MEET)) as MeetingSessionImpl
        val call = MeetingSessionImpl("call", videoChat("m2", VideoChat.Type.CALL).apply {
            hostId = "u2"
            hostType = ParticipantType.LARK_USER
        }, meeting)
        // CallerInfo names u2 as the single caller, and u2 is also put into the call's participant
        // store with a nickname; the next test drops the participant and nothing rings.
        call.putService(CallerInfo::class.java, CallerInfo().apply { singleCallerUser = VideoChatUser("u2", 1, "", null) })
        call.getParticipantModule().getParticipantStore().put(Participant().apply {
            userId = "u2"
            participantType = ParticipantType.LARK_USER
            nickname = "Ann"
        })
        // setRefMeeting links the call to the meeting; each postProcessElvaLinView afterwards
        // shows or removes the ring according to that link.
        meeting.setRefMeeting(call)
        val roots = meeting.getService(VCRootViewControl::class.java)!!
        val control = ElvaLinControl(meeting)
        val presenter = ElvaLinPresenter(control, ElvaLinViewControl(null, screen), ElvaLinRouter(meeting.getVcRootControl(), roots))
        presenter.create()

        control.postProcessElvaLinView()
        // Idles the main looper so posted view work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ElvaLinHandlerManager.getInstance().hasShowElvaLin(call))
        // Showing the ring also marks the user as SINGLE_CALLEE and fills the caller's display
        // name from the participant's nickname; one notification titled with that name is
        // expected.
        assertEquals(VideoChatUserRole.SINGLE_CALLEE, call.getCallerInfo().currentUserRole)
        assertEquals("Ann", call.getCallerInfo().singleCallerUser?.displayName)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Ann is calling you", shadowOf(notifications[0]).contentTitle)

        // Clearing the link and processing again removes the notification, and the presenter and
        // meeting are then torn down.
        meeting.setRefMeeting(null)
        control.postProcessElvaLinView()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        presenter.destroy()
        MeetingSessionManager.getInstance().finishMeeting(meeting)
    }

    @Test
    fun aCallerNotAmongTheCallsParticipantsRingsNothing() {
        val meeting = MeetingSessionManager.getInstance().createMeeting(videoChat("m3", VideoChat.Type.MEET)) as MeetingSessionImpl
        val call = MeetingSessionImpl("call2", videoChat("m4", VideoChat.Type.CALL).apply {
            hostId = "u9"
            hostType = ParticipantType.LARK_USER
        }, meeting)
        call.putService(CallerInfo::class.java, CallerInfo().apply { singleCallerUser = VideoChatUser("u9", 1, "", null) })
        meeting.setRefMeeting(call)
        val control = ElvaLinControl(meeting)
        // The presenter is built but not created, over a fresh MeetingRootViewControl; with the
        // caller missing from the participants, nothing shows and the user's role stays null.
        ElvaLinPresenter(control, ElvaLinViewControl(null, screen), ElvaLinRouter(meeting.getVcRootControl(), MeetingRootViewControl()))

        control.postProcessElvaLinView()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(ElvaLinHandlerManager.getInstance().hasShowElvaLin(call))
        assertNull(call.getCallerInfo().currentUserRole)
        MeetingSessionManager.getInstance().finishMeeting(meeting)
    }

    @Test
    fun theGridModePutsTheMeetingsGridInTheScreensFrameAndSetsTheMeetingToGrid() {
        val meeting = MeetingSessionManager.getInstance().createMeeting(videoChat("m5", VideoChat.Type.MEET))
        val roots = meeting.getService(VCRootViewControl::class.java) as MeetingRootViewControl
        // A grid view that counts onPageResumed calls; it is registered as a singleton on the
        // meeting's root views so the grid mode picks this instance.
        val grid = object : GridContentBaseView {
            override val view: View = View(context)
            var resumed = 0
            override fun onPageResumed() { resumed++ }
            override fun onLayoutImmersed(composer: ImmersedComposer) {}
        }
        roots.registerSingleton(GridContentBaseView::class.java) { grid }
        val viewControl = GridModeViewControl(FrameLayout(context), screen)
        val presenter = GridModePresenter(GridModeControlPresenter(meeting), viewControl, GridModeRouter(meeting.getVcRootControl(), roots))
        // Muting is set to true before the view is attached; after the share state update it reads
        // false.
        presenter.setSpeakerMuted(true)
        val frame = FrameLayout(context)

        viewControl.attachContentView(frame)
        // With no share active, the grid view becomes the frame's first child and the meeting's
        // view mode becomes GRID with status false.
        viewControl.updateShareState(false, ViewModeControl.ShareType.NONE, false, false, false, false, false)

        assertSame(grid.view, frame.getChildAt(0))
        assertFalse(presenter.isSpeakerMuted)
        assertEquals(ViewModeControl.ViewMode.GRID, meeting.getViewModeControl().viewMode)
        assertEquals(false, meeting.getViewModeControl().status)
        // Releasing resources is expected to resume the grid page once.
        viewControl.releaseResources()
        assertEquals(1, grid.resumed)
        MeetingSessionManager.getInstance().finishMeeting(meeting)
    }

    @Test
    fun theRootViewsMakeASingletonOnlyWhenAskedToCreateIt() {
        val roots = MeetingRootViewControl()
        var made = 0
        // The factory counts how often it runs.
        roots.registerSingleton(StringBuilder::class.java) { made++; StringBuilder("grid") }

        // With create set to false nothing is built; with true, the first call builds and later
        // calls return the same object, so made stays 1.
        assertNull(roots.getSingleton(StringBuilder::class.java, false))
        val first = roots.getSingleton(StringBuilder::class.java, true)
        assertSame(first, roots.getSingleton(StringBuilder::class.java, true))
        // findControl by the supertype CharSequence finds the StringBuilder singleton already
        // made.
        assertSame(first, roots.findControl(CharSequence::class.java))
        assertEquals(1, made)
    }

    @Test
    fun theSharersCursorShowsOnlyWhileTheScreenIsAddedSubscribedAndCursorSharingIsOn() {
        // Adding the screen stream and enabling cursor sharing is not enough; the cursor starts
        // only after updateScreenStreamSubscribe(false) as well, and removing the stream swaps in
        // CursorRendererEmpty and leaves the cursor not inited.
        val manager = CursorShareManager()
        val gestures = GestureController()
        manager.setRenderer(gestures)
        manager.updateScreenStreamAdd(true)
        manager.updateInMeetingCursorShareEnable(true)
        // Each update is checked only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(gestures.isCursorStarted)

        manager.updateScreenStreamSubscribe(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gestures.isCursorStarted)

        manager.updateScreenStreamAdd(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gestures.cursorRender is CursorRendererEmpty)
        assertFalse(manager.isCursorInited())
    }
}
