package speakermode

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.fragment.presenter.MeetingSession
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.LauncherMeetingHost
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeFloatWindow
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeMainWindow
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import meeting.MeetingSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The speaker layout (SpeakerModeViewControl) on a meeting the launcher's host shows. */
@RunWith(RobolectricTestRunner::class)
class SpeakerModeLayoutTest {
    private val meeting: MeetingSession = MeetingSessionManager.getInstance()
        .createMeeting(VideoChat().apply { id = "speaker-layout"; type = VideoChat.Type.MEET })
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    private val frame = FrameLayout(activity).also { activity.showView(it) }
    private val speaker = participant("speaker")
    private val local = participant("me")
    private val dependency = Dependency(meeting, speaker, local, View(activity))
    private val control = SpeakerModeViewControl(frame, LauncherMeetingHost(activity, frame, meeting)).apply {
        viewDependency = dependency
        attachContentView(frame)
        showRootView()
    }

    @After
    fun finish() {
        MeetingSessionManager.getInstance().finishMeeting(meeting)
    }

    private fun participant(id: String) = Participant().apply {
        this.id = id
        deviceId = "$id-device"
        nickname = id
        participantType = ParticipantType.LARK_USER
    }

    private fun mainWindow() = (frame.getChildAt(0) as FrameLayout).getChildAt(0) as SpeakerModeMainWindow
    private fun floatWindow() = (frame.getChildAt(1) as FrameLayout).getChildAt(0) as SpeakerModeFloatWindow

    @Test
    fun withoutShareTheSpeakerFillsTheMainWindowAndTheLocalUserFloats() {
        control.onUpdateView(false, ViewModeControl.ShareType.NONE, false, false, false, false, false)

        assertSame(speaker, mainWindow().participant)
        assertSame(local, floatWindow().participant)
        assertEquals("speaker", mainWindow().shownName.toString())
    }

    @Test
    fun aReceivedShareFillsTheMainWindowAndATapSwapsItWithTheSpeaker() {
        dependency.receiving = true
        control.onUpdateView(false, ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN, true, false, false, true, false)

        assertEquals(ContentViewType.RECEIVE_SCREEN, mainWindow().shownContentType)
        assertSame(dependency.shareView.parent, mainWindow())
        assertSame(speaker, floatWindow().participant)
        assertEquals(listOf(false), dependency.showAsChanges)

        // The user asks for the speaker in the main window: the windows swap.
        control.onShowASInMainWindow(true)
        assertSame(speaker, mainWindow().participant)
        assertEquals(ContentViewType.RECEIVE_SCREEN, floatWindow().shownContentType)
        assertSame(dependency.shareView.parent, floatWindow())
        assertEquals(listOf(false, true), dependency.showAsChanges)

        // Asking again for the layout already shown changes nothing.
        control.onShowASInMainWindow(true)
        assertSame(speaker, mainWindow().participant)
        assertEquals(listOf(false, true), dependency.showAsChanges)
    }

    @Test
    fun whenTheShareStopsTheParticipantsComeBack() {
        dependency.receiving = true
        control.onUpdateView(false, ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN, true, false, false, true, false)
        dependency.receiving = false
        control.onUpdateView(true, ViewModeControl.ShareType.NONE, false, false, false, true, false)

        assertNull(mainWindow().shownContentType)
        assertSame(speaker, mainWindow().participant)
        assertSame(local, floatWindow().participant)
        assertEquals(false, control.isFloatShowAs())
    }

    @Test
    fun theWindowsDoNotSwapWhileCompanyInfoShows() {
        dependency.receiving = true
        control.onUpdateView(false, ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN, true, false, false, true, false)
        dependency.companyInfo = true

        control.onShowASInMainWindow(true)

        assertEquals(true, control.isFloatShowAs())
        assertEquals(ContentViewType.RECEIVE_SCREEN, mainWindow().shownContentType)
    }

    /** The presenter as the speaker layout asks it: a meeting with one speaker and a received share. */
    private class Dependency(
        private val meeting: MeetingSession,
        private val speaker: Participant,
        private val local: Participant,
        val shareView: View,
    ) : InMeetingViewModeView.InMeetingViewModeCallback {
        var receiving = false
        var companyInfo = false
        val showAsChanges = mutableListOf<Boolean>()

        override fun getSession(): MeetingSession = meeting
        override fun setViewModeState(viewMode: ViewModeControl.ViewMode?, isSharing: Boolean) {}
        override fun setSpeakerMuted(muted: Boolean) {}
        override fun getSpeakerParticipant() = speaker
        override fun getLocalParticipant() = local
        override fun getPreferVideoInMain() = false
        override fun isReceiveScreen() = receiving
        override fun isSharing() = receiving
        override fun isShowCompanyInfo() = companyInfo
        override fun getContentView(type: ContentViewType): View? = if (type == ContentViewType.RECEIVE_SCREEN) shareView else null
        override fun onShowAsChanged(isInFloat: Boolean, isByUser: Boolean) { showAsChanges += isInFloat }

        override val meetingId24: String? = meeting.meetingId
        override val isMeetingLocked = false
        override fun isFullScreen() = false
        override val hostParticipant: Participant? = null
        override val selfParticipant: Participant? = local
        override val isCameraOn = true
        override val isLocalSharing = false
        override fun isSketchOn(): Boolean? = false
        override val isMicOn = true
        override val isRecording4 = false
        override val currentUser: DravinixUser? = null
        override fun getViewMode() = ViewModeControl.ViewMode.SPEAKER
        override val isAudioOnly = false
        override fun getParticipantUser(participant: Participant?): RoomNamePlateInfo2? = null
        override fun addViewModeListener(callback: () -> Unit) {}
        override fun addSketchListener(callback: () -> Unit) {}
        override fun removeSketchListener(callback: () -> Unit) {}
        override fun setViewMode(viewMode: ViewModeControl.ViewMode?, isByUser: Boolean) {}
        override val isViewModeSupported = true
        override val isSketchOn2: Boolean? = false
        override fun onViewModeChanged() {}
        override fun isParticipantSpeaking(participant: Participant?) = participant === speaker
        override fun createContentView(context: Context): View? = null
        override fun getNetworkStrategy(name: String?): WeakNetworkStrategy.WeakNetworkState? = null
        override fun setMyAiListener(listener: MyAIModel2.StringCallback) {}
        override fun setMeetingData(listener: MeetingDataListener2) {}
        override fun getActiveSpeaker(): Participant? = speaker
        override fun isInSketch() = false
        override fun isSketchEnabled() = false
        override fun getSketchState(): Int? = null
    }
}
