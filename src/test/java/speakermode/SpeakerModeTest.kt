/*
 * Tests the speaker mode's meeting-side pieces: the presenter registered as the meeting's
 * BigContentView service, and a SpeakerModeRouter built from the meeting's root controls. Each
 * test fires events through the meeting's own services: active speakers, RTC callbacks, voice
 * mode, connection state and the assistant model. It then records what the presenter tells a fake
 * screen, or what the router answers. A new meeting is created for each test instance and finished
 * after the test, so registrations made by one test do not outlive it.
 */
package speakermode

import android.widget.TextView
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetStrategyObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.WeakNetworkState
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import app.fragment.presenter.RtcEventCallbacks
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager
import voice.mode.VoiceModeService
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
import speakermode2.SpeakerModeArgs
import speakermode2.SpeakerModeModelImpl

@RunWith(RobolectricTestRunner::class)
class SpeakerModeTest {
    /**
     * The cast gives the tests MeetingSessionImpl's accessors, such as the participant store and
     * the in-meeting modules.
     */
    private val meeting = MeetingSessionManager.getInstance()
        .createMeeting(VideoChat().apply { id = "speaker"; type = VideoChat.Type.MEET }) as MeetingSessionImpl
    private val router = SpeakerModeRouter(meeting.getVcRootControl(), meeting.getService(VCRootViewControl::class.java)!!)

    @After
    fun finish() {
        MeetingSessionManager.getInstance().finishMeeting(meeting)
    }

    /**
     * Each participant's rtcJoinId is its id plus "-rtc". For example, participant("a", "d3") is
     * the one that network updates for "a-rtc" refer to.
     */
    private fun participant(id: String, device: String) = Participant().apply {
        this.id = id
        deviceId = device
        rtcJoinId = "$id-rtc"
        participantType = ParticipantType.LARK_USER
    }

    /** The big content's view as the presenter tells it, writing down what it is told. */
    private class BigContentScreen(val calls: MutableList<String>) : BigContentView.BigContentViewCallback {
        override val contentName = "screen"
        override fun setContentMuted(mute: Boolean) { calls += "muted $mute" }
        override fun setNetworkStrategy(strategy: WeakNetworkState?) { calls += "network $strategy" }
        override fun onContentStopped() {}
        override fun onParticipantContent(content: String, participant: Participant?) { calls += "speaker $content" }
        override fun isContentPlaying(): Boolean? = false
        override fun isLocalContent() = true
        override fun onContentTitleChanged(usersNames: String?) { calls += "removed $usersNames" }
        override fun setLocalContentMute(mute: Boolean) { calls += "disconnected $mute" }
        override fun onContentClosed() { calls += "closed" }
        override fun onLocalStreamAdded(localStream: VcByteStream?) {}
        override fun onRemoteStreamAdded(remoteStream: VcByteStream?) { calls += "stream ${remoteStream?.userId}" }
        override fun onFirstRemoteVideoFrame(contentId: String?, width: Int, height: Int) {}
        override fun getContentViewType(): ContentViewType? = ContentViewType.VIDEO_GRID
        override fun getNetworkStrategy(content: String?): WeakNetworkState? = null
        override fun onContentShown() { calls += "shown" }
        override fun onContentHidden() {}
        override fun onContentRefresh() {}
        override fun onNetworkChanged(observer: WeakNetStrategyObserver?) {}
        override fun onConnectStateChanged(observer: WeakNetStrategyObserver?) {}
        override fun isContentShared(): Boolean? = true
        override fun onContentPaused() {}
        override fun onContentResumed() { calls += "resumed" }
        override fun attachControl(control: BigContentView) { calls += "attached" }
        override fun detachControl(control: BigContentView) { calls += "detached" }
    }

    // Job: the meeting's speaker-mode presenter (its big content view, registered as the meeting
    // starts) is driven by the speaker mode's model and tells its screen who speaks and what streams.
    @Test
    fun theSpeakerModePresenterTellsItsScreenWhatTheMeetingAndTheModelSay() {
        val calls = mutableListOf<String>()
        val presenter = meeting.getService(BigContentView::class.java) as SpeakerModePresenter
        // The screen is attached before onPresenterCreate runs, and the recorded list starts with
        // "attached".
        presenter.setControlListener(BigContentScreen(calls))
        presenter.onPresenterCreate()
        // The model is built on the same meeting's service and model container and switched into
        // speaker mode before refresh. The presenter registered with that meeting is therefore the
        // one it drives.
        val model = SpeakerModeModelImpl(meeting.getMeetingService(), SpeakerModeArgs(meeting.getModelContainer()))
        model.setSpeakerMode(true)
        model.refresh()

        val ann = participant("a", "d3").apply { nickname = "Ann" }
        val speakers = meeting.getService(ViewModeActiveSpeakerManager::class.java)!!
        speakers.onSpeakStatusChanged(ann, true)
        // The second speaker has no nickname and adds no "speaker" entry, so only the first
        // speaker's nickname is recorded.
        speakers.onSpeakStatusChanged(participant("x", "d4"), true)
        val rtc = meeting.getService(RtcEventCallbacks::class.java)!!
        rtc.onStreamAdd(VcByteStream().apply { userId = "a" }, "a-rtc")
        meeting.getService(VoiceModeService::class.java)!!.notify(true)
        // In order, the list reads: attach, content muted, shown, the first speaker, two resumes,
        // the stream with userId "a", and "closed" once voice mode is notified on.
        assertEquals(listOf("attached", "muted true", "shown", "speaker Ann", "resumed", "resumed", "stream a", "closed"), calls)

        calls.clear()
        // Both screens write into the same list, so after onDestroy only "detached" is recorded.
        // The later speaker stop and stream removal reach neither screen, and the presenter has
        // left the meeting's data listeners.
        presenter.onDestroy()
        presenter.setControlListener(BigContentScreen(calls))
        speakers.onSpeakStatusChanged(ann, false)
        rtc.onStreamRemove("a-rtc", "s", 0)
        assertEquals(listOf("detached"), calls)
        assertFalse(meeting.getDataListeners().contains(presenter))
    }

    // Network changes reach the big view only for the speaker it enlarges, and not while its content plays.
    @Test
    fun onlyTheEnlargedSpeakersNetworkReachesTheBigView() {
        val calls = mutableListOf<String>()
        val presenter = meeting.getService(BigContentView::class.java) as SpeakerModePresenter
        presenter.setControlListener(BigContentScreen(calls))
        val ann = participant("a", "d3")
        meeting.getParticipantModule().getParticipantStore().put(ann)
        router.addConnectStateListener(presenter)
        val states = meeting.getVcRootControl().getConnectionStateControl()
        // This WEAK update comes before the participant is enlarged. Whatever it or
        // onActiveSpeakerUpdated records is cleared two lines later.
        states.onNetworkStateChanged("a-rtc", WeakNetworkState.WEAK)
        presenter.onActiveSpeakerUpdated(ann)
        calls.clear()
        // Only two of the four updates reach the screen. The "x-rtc" update is ignored because
        // that id is not the enlarged speaker. The "a-rtc" VERY_WEAK update becomes "network
        // VERY_WEAK". The ICE disconnect becomes "disconnected true" and marks the participant.
        // The update with a null RTC id and GOOD records nothing.
        states.onNetworkStateChanged("x-rtc", WeakNetworkState.WEAK)
        states.onNetworkStateChanged("a-rtc", WeakNetworkState.VERY_WEAK)
        presenter.onUserStrategyChanged("a-rtc", true)
        presenter.onUserStrategyUpdated(null, WeakNetworkState.GOOD)
        assertEquals(listOf("network VERY_WEAK", "disconnected true"), calls)
        assertTrue(ann.iceDisconnected)
    }

    // Job: the router answers the speaker presenter from the meeting: the roll call and who it calls,
    // the webinar's name plates, the participants' weak-network states.
    @Test
    fun theRouterReadsTheRollCallNamePlatesAndNetworkStatesOfTheMeeting() {
        val host = DravinixUser("h", "d1", ParticipantType.LARK_USER)
        val guest = participant("g", "d2")
        // With no roll call running, there is no host and nobody counts as a roll-call
        // participant.
        assertNull(router.rollCallHost)
        assertFalse(router.isRollCallParticipant(guest))
        meeting.getInMeetingModules().rollCallModel.setRollCall(host)
        assertEquals(host, router.rollCallHost)
        assertTrue(router.isRollCallParticipant(guest))
        // The host, matched here by a fresh Participant with the host's id and device, does not
        // count among those the roll call calls. Another participant does.
        assertFalse(router.isRollCallParticipant(participant("h", "d1")))

        // getParticipantStream answers with the webinar name plate for the participant's user and
        // device. It returns null before a plate is set, then the very plate object set on the
        // webinar model.
        assertNull(router.getParticipantStream(guest))
        val plate = RoomNamePlateInfo2(DravinixUser("g", "d2", ParticipantType.LARK_USER), "Guest, Sales")
        meeting.getMeetingData()!!.webinarModel!!.setNamePlate(plate)
        assertSame(plate, router.getParticipantStream(guest))

        val heard = mutableListOf<Pair<String?, WeakNetworkState?>>()
        val observer = object : WeakNetStrategyObserver {
            override fun onStrategyReset() {}
            override fun onNetworkLevelChanged(nl: Int) {}
            override fun onPoorNetworkToast() {}
            override fun onUserStrategyChanged(rtcJoinId: String?, iceDisconnected: Boolean) {}
            override fun onUserStrategyUpdated(rtcJoinId: String?, nq: WeakNetworkState?) { heard += rtcJoinId to nq }
        }
        router.addConnectStateListener(observer)
        val states = meeting.getVcRootControl().getConnectionStateControl()
        states.onNetworkStateChanged("g-rtc", WeakNetworkState.WEAK)
        // The observer hears the WEAK update made while it was registered, but not the
        // DISCONNECTED one made after removal. The router still reports DISCONNECTED for "g-rtc",
        // so the state is kept whether or not anyone is listening. A null RTC id answers null.
        router.removeConnectStateListener(observer)
        states.onNetworkStateChanged("g-rtc", WeakNetworkState.DISCONNECTED)
        assertEquals(listOf<Pair<String?, WeakNetworkState?>>("g-rtc" to WeakNetworkState.WEAK), heard)
        assertEquals(WeakNetworkState.DISCONNECTED, router.getWeakNetworkStrategy("g-rtc"))
        assertNull(router.getWeakNetworkStrategy(null))
    }

    // The router's AI hooks run on the meeting's assistant: a stop runs what waits for it, its notice
    // is the caption (and is heard), a hook given before it loads runs once it does.
    @Test
    fun theRoutersAiHooksFollowTheMeetingsAssistant() {
        val ai = meeting.getModelContainer().getModel(MyAIModel2.key()) as MyAIModel2
        val events = mutableListOf<String>()
        // All three hooks are given before the assistant starts. The expected order shows that the
        // load hook fires on start, each notice update reaches the caption listener, and the stop
        // hook runs on stop.
        router.runInMyAi { events += "stopped" }
        router.observeMyAi { events += "loaded" }
        router.setMyAiListener { events += "caption $it" }
        assertEquals("", router.myAiCaption)

        ai.start()
        ai.setAiNoticeInfo(Pair(true, Pair("Summarizing", null)))
        assertEquals("Summarizing", router.myAiCaption)
        // A notice whose first flag is false gives an empty caption, which the listener records as
        // "caption " with nothing after it.
        ai.setAiNoticeInfo(Pair(false, Pair("Hidden notice", null)))
        ai.stop()
        assertEquals(listOf("loaded", "caption Summarizing", "caption ", "stopped"), events)
        ai.setAiNoticeInfo(Pair(true, Pair("Done", null)))
        // A notice set after stop still becomes the text of a newly created assistant view, which
        // is a TextView here.
        assertEquals("Done", (router.createMyAiView(RuntimeEnvironment.getApplication()) as TextView).text.toString())
    }
}
