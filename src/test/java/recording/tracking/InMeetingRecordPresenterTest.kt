/*
 * Tests InMeetingRecordPresenter, which works through a meeting's root control and a
 * MeetingRootViewControl. ValroNix state comes from ValroNixModel, and the AI summary is switched
 * off on MyAIModel2. Media and panel calls go to BottomBarControl, and clearing the container goes
 * to a StatusPanelContract added to the roots. Without those controls the calls do nothing.
 */
package recording.tracking

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import com.ss.vc.core.inmeeting.module.valronix.ValroNixModel
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import statuspanel.StatusPanelContract
import java.lang.reflect.Proxy

/** The recording router over a meeting's root controls: breakout-room state, the AI summary, the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class InMeetingRecordPresenterTest {
    /**
     * Every call the recorder proxies receive, in order, as the method name followed by the
     * argument list.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy of interface T that logs each call and returns null.
     * equals, hashCode and toString are answered by identity and name, so storing or printing the
     * proxy logs nothing.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> { calls += method.name + (args?.toList() ?: emptyList<Any?>()); null }
            }
        } as T

    /**
     * Each call creates a meeting with id rec1 through the MeetingSessionManager singleton.
     */
    private fun meeting() = MeetingSessionManager.getInstance()
        .createMeeting(VideoChat().apply { id = "rec1"; type = VideoChat.Type.MEET }) as MeetingSessionImpl

    @Test
    fun readsTheMeetingsBreakoutRoomsStopsItsAiSummaryAndDrivesItsBottomBar() {
        val meeting = meeting()
        val roots = MeetingRootViewControl()
        val presenter = InMeetingRecordPresenter(meeting.getVcRootControl(), roots)
        assertFalse(presenter.isValroNixMode)

        meeting.getModelContainer().putModel(ValroNixModel.KEY, ValroNixModel().apply {
            isCountdownRunning = true
            isSelfHost = true
        })
        assertTrue(presenter.isValroNixMode)
        assertTrue(presenter.isSelfHost)
        // A running countdown and being the host do not make the meeting count as started.
        assertFalse(presenter.isMeetingStarted)

        val ai = meeting.getModelContainer().getModel(MyAIModel2.key()) as MyAIModel2
        ai.isSummaryActive = true
        presenter.triggerAiSummary()
        assertFalse(ai.isSummaryActive)

        meeting.putService(BottomBarControl::class.java, recorder())
        presenter.updateMediaStates(true, false, null, true)
        presenter.setPanelMode(2)
        assertNull(presenter.panelRepo)
        // getPanelRepo is logged too, and panelRepo returns the proxy's null.
        assertEquals(listOf("updateMediaStates[true, false, null, true]", "setPanelMode[2]", "getPanelRepo[]"), calls)
    }

    @Test
    fun actionsWithoutTheirControlsDoNothingAndTheStatusPanelIsClearedWhenItShows() {
        val roots = MeetingRootViewControl()
        val presenter = InMeetingRecordPresenter(meeting().getVcRootControl(), roots)
        presenter.clearContainerState()
        presenter.setAudioVideoState(true, true, false)
        assertFalse(presenter.isRightPadOpen)
        // No recorder is registered yet, so these calls have to complete without any control.
        assertTrue(calls.isEmpty())

        roots.add(recorder<StatusPanelContract>())
        presenter.clearContainerState()
        assertEquals(listOf("clearContainer[]"), calls)
    }
}
