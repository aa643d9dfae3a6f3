/*
 * Runs the participant filter chain on a real meeting session and checks which participant ids
 * come out, in which order. A session is created before each test and finished after it. Each
 * helper puts its participant into the session's store; self also marks it as the local
 * participant. Settings on session modules pick which filters apply: hide me, focus user, display
 * mode, roll call, the voice mode service, screen share and the speaking label. Recent speech is
 * set through lastAsTime relative to now, so someone who spoke 0 ms ago counts as speaking and
 * someone who spoke 10 s ago does not.
 */
package participant.filter

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.model.ScreenShareInfo
import com.ss.vc.meeting.framework.meeting.DisplayMode
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import voice.mode.IVoiceModeService

@RunWith(RobolectricTestRunner::class)
class ParticipantFilterChainTest {
    private lateinit var session: MeetingSessionImpl
    /**
     * Read through the session on each access, so it always refers to the current test's store.
     */
    private val store get() = session.getParticipantModule().participantStore

    @Before
    fun startMeeting() {
        session = MeetingSessionManager.getInstance().createMeeting(VideoChat()) as MeetingSessionImpl
    }

    @After
    fun finishMeeting() {
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    private fun participant(id: String, cameraOn: Boolean, spokeAgoMs: Long? = null, deviceId: String = "device-$id") =
        Participant().apply {
            this.id = id
            this.deviceId = deviceId
            participantSettings.isCameraMuted = !cameraOn
            // With no speech time given, lastAsTime is 0, which is far in the past.
            lastAsTime = spokeAgoMs?.let { System.currentTimeMillis() - it } ?: 0L
        }.also { store.put(it) }

    /**
     * Uses the dependency provider's user and device ids so that the chain recognises this
     * participant as self.
     */
    private fun self(cameraOn: Boolean) =
        participant(DependencyProvider.getUserId(), cameraOn, deviceId = DependencyProvider.getDeviceId())
            .also { store.setLocalParticipant(it) }

    private fun user(participant: Participant) = DravinixUser(participant.id, participant.deviceId, null)

    private fun filter(vararg participants: Participant): List<String> =
        ParticipantFilterChain.filter(session, participants.toMutableList()).map { it.id }

    @Test
    fun silentCamerasOffLeaveAndHideMeRemovesSelf() {
        session.getInMeetingModules().hideMeModel.isHideMe = true
        val result = filter(
            participant("a", cameraOn = true),
            participant("b", cameraOn = false, spokeAgoMs = 10_000),
            participant("c", cameraOn = false, spokeAgoMs = 0),
            self(cameraOn = true),
        )
        // b has its camera off and spoke 10 s ago, so it leaves. c spoke just now and stays, and a
        // keeps its camera on. Self leaves because hide me is on.
        assertEquals(listOf("a", "c"), result)
    }

    @Test
    fun withNoCameraOnAndNoFocusOrHostTheListEmpties() {
        // c spoke just now, yet the list empties, since no one has a camera on and there is no
        // focus user or host.
        assertEquals(emptyList<String>(), filter(participant("c", cameraOn = false, spokeAgoMs = 0)))
    }

    @Test
    fun aFocusUserWithCameraOffGoesToTheEnd() {
        val focus = participant("f", cameraOn = false)
        session.getMeetingModules().cyteVanControl.focusUser = user(focus)
        // The focus user stays despite a camera that is off, but moves behind a.
        assertEquals(listOf("a", "f"), filter(focus, participant("a", cameraOn = true)))
    }

    @Test
    fun theWindowShowsOnlyTheFocusUser() {
        val focus = participant("f", cameraOn = false)
        session.getMeetingModules().cyteVanControl.focusUser = user(focus)
        session.setDisplayMode(DisplayMode.WINDOW)
        // In window mode only the focus user is listed, even though a has its camera on.
        assertEquals(listOf("f"), filter(participant("a", cameraOn = true), focus))
    }

    @Test
    fun aJoinedHostTakesTheListUnlessTheirRollCallRuns() {
        val host = participant("h", cameraOn = false)
        session.getInMeetingModules().rollCallModel.setRollCall(user(host))
        session.getInMeetingModules().rollCallModel.setRollCallInProgress(false)
        // The roll call user is set and no roll call is running, so that host fills the list
        // alone.
        assertEquals(listOf("h"), filter(participant("a", cameraOn = true), host))

        // during the host's roll call the host keeps a place beside those with a camera on
        session.getInMeetingModules().rollCallModel.setRollCallInProgress(true)
        assertEquals(listOf("a", "h"), filter(participant("a", cameraOn = true), host))
    }

    @Test
    fun voiceModeKeepsSelfAndRecentSpeakersOnly() {
        session.putService(IVoiceModeService::class.java, object : IVoiceModeService {
            override fun isVoiceMode() = true
        })
        val me = self(cameraOn = true)
        assertEquals(
            listOf(me.id, "c"),
            filter(me, participant("a", cameraOn = true, spokeAgoMs = 10_000), participant("c", cameraOn = false, spokeAgoMs = 0)),
        )
        me.participantSettings.isCameraMuted = true
        // With self's camera muted, even the recent speaker is dropped and the list empties.
        assertEquals(emptyList<String>(), filter(me, participant("c", cameraOn = false, spokeAgoMs = 0)))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletSelfSharingTheScreenComesBackToAnEmptyGrid() {
        session.getInMeetingModules().hideMeModel.isHideMe = true
        session.getInMeetingModules().hideNonVideoModel.isSpeakingLabelShown = false
        val me = self(cameraOn = false)
        session.setScreenShareInfo(ScreenShareInfo(sharerUserId = me.id, sharerDeviceId = me.deviceId))
        // The sw600dp qualifier gives a tablet configuration; there, self sharing the screen stays
        // in the list despite hide me and a camera that is off.
        assertEquals(listOf(me.id), filter(me))
    }
}
