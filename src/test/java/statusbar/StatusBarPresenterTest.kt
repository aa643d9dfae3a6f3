/*
 * Checks that StatusBarPresenter passes its calls to the status bar of the session's top bar. The
 * presenter is built from the meeting's service and a status bar context over the session's model
 * container. Each test creates meeting m-7 through the shared session manager and finishes it
 * afterwards. The checks read the fields the status bar records, so each call's effect is seen
 * directly instead of through views.
 */
package statusbar

import com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus
import com.ss.android.vc.entity.VideoChat
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarPresenterTest {
    private lateinit var session: MeetingSessionImpl
    private lateinit var presenter: StatusBarPresenter

    @Before
    fun startMeeting() {
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "m-7" }) as MeetingSessionImpl
        // Presenter and session share one model container, so models changed on the session are
        // the ones the presenter reads.
        presenter = StatusBarPresenter(session.meetingService, StatusBarContext(session.modelContainer))
    }

    @After
    fun finishMeeting() {
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    // Job: the meeting's status bar model hands its calls to the meeting's top status bar, the MyAI
    // entry taking its state from the meeting's MyAI model.
    @Test
    fun callsReachTheMeetingsStatusBar() {
        val bar = session.topBar.statusBar
        val myAi = session.modelContainer.getModel(MyAIModel2.getKey()) as MyAIModel2
        // With both MyAI model flags set, refreshMyAiStatus has a fixed input to turn into the
        // five flags checked next.
        myAi.setAiQuotaExhausted(true)
        myAi.setAiCardExpanded(true)

        presenter.refreshMyAiStatus()
        // The bar records the MyAI entry as five flags; with both model flags true they read true,
        // false, true, false, true.
        assertEquals(listOf(true, false, true, false, true), bar.myAiState)

        presenter.updateAiStatus("conv-1", true)
        assertTrue(bar.isTitleShown)
        presenter.updateRecordingStatus(RecordingStatus.MEETING_RECORDING, true)
        assertEquals(RecordingStatus.MEETING_RECORDING, bar.recordingStatus)
        assertTrue(bar.isRecordingByHost)

        bar.isMenuShown = true
        presenter.dismissMenu()
        assertFalse(bar.isMenuShown)
        bar.isTranscribeActive = true
        // An active transcription alone is enough for the presenter to report the bar as visible.
        assertTrue(presenter.isStatusBarVisible())
        bar.volume = 0.4f
        // The alpha the presenter returns is the bar's volume field, exactly as set.
        assertEquals(0.4f, presenter.getTopBarAlpha(), 0f)
        presenter.refresh()
        // Each refresh reaches the bar once.
        assertEquals(1, bar.refreshCount)
    }
}
