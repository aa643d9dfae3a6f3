/*
 * Tests how the volume-indicator presenter turns the meeting's volume and mute state into a
 * turn-on-microphone toast request. Before each test, the session manager singleton creates
 * meeting "m-1", and the test takes the volume-indicator service of that session as an
 * AudioVolumeIndicatorModel. It then builds a presenter for the creating meeting and the
 * foreground user and registers it. The tests then drive the model's mute flag and volume index
 * and read the request from the presenter's uiState. Teardown reverses the setup: it unregisters
 * the presenter and then finishes the meeting.
 */
package volumeindicator

import app.vc.volume.AudioVolumeIndicatorModel
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.usercomponent.ForegroundUser
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import volume.indicator.VolumeIndicatorExport

@RunWith(RobolectricTestRunner::class)
class VolumeIndicatorPresenterTest {
    private lateinit var session: MeetingSessionImpl
    private lateinit var model: AudioVolumeIndicatorModel
    private lateinit var presenter: VolumeIndicatorPresenter

    @Before
    fun startMeeting() {
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "m-1" }) as MeetingSessionImpl
        model = session.getService(VolumeIndicatorExport::class.java) as AudioVolumeIndicatorModel
        presenter = VolumeIndicatorPresenter(session.getCreatingId(), ForegroundUser.getUserId())
        // The assertions depend on the presenter seeing model changes made after this call.
        presenter.register()
    }

    @After
    fun finishMeeting() {
        // The presenter is unregistered before its meeting is finished, the reverse of the setup
        // order.
        presenter.unregister()
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    // Job: the presenter finds the meeting's volume model by the meeting it was created for;
    // speaking with the microphone off asks for the turn-on-microphone toast, once per muted spell.
    @Test
    fun speakingWhileMutedAsksOnceToTurnTheMicrophoneOn() {
        assertEquals("m-1", presenter.getMeetingId())
        // Loud speech with the microphone on must not raise a request.
        model.onVolumeIndexChanged(8)
        assertNull(presenter.uiState.turnOnMicToastRequest)

        model.setMicMuted(true)
        // One below SPEAKING_INDEX stays silent and SPEAKING_INDEX itself raises the request, so
        // the threshold is inclusive.
        model.onVolumeIndexChanged(AudioVolumeIndicatorModel.SPEAKING_INDEX - 1)
        assertNull(presenter.uiState.turnOnMicToastRequest)
        model.onVolumeIndexChanged(AudioVolumeIndicatorModel.SPEAKING_INDEX)
        val first = presenter.uiState.turnOnMicToastRequest
        assertNotNull(first)
        // Louder speech in the same muted spell keeps the same request object rather than raising
        // a new one.
        model.onVolumeIndexChanged(9)
        assertEquals(first, presenter.uiState.turnOnMicToastRequest)

        // Muting again starts a new spell even though the microphone was already muted, so the
        // next speech raises a request whose id is one higher.
        model.setMicMuted(true)
        model.onVolumeIndexChanged(9)
        val second = presenter.uiState.turnOnMicToastRequest!!
        assertEquals(first!!.id + 1, second.id)
    }

    // Dismissing a toast clears the request only when it is still the one shown.
    @Test
    fun clearingAnOlderToastKeepsTheNewerRequest() {
        presenter.showTurnOnMicToast()
        val old = presenter.uiState.turnOnMicToastRequest!!.id
        presenter.showTurnOnMicToast()
        presenter.clearTurnOnMicToast(old)
        assertEquals(old + 1, presenter.uiState.turnOnMicToastRequest!!.id)
        presenter.clearTurnOnMicToast(old + 1)
        assertNull(presenter.uiState.turnOnMicToastRequest)
    }
}
