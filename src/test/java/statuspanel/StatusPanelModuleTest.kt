/*
 * Checks the meeting status panel from several sides. It opens the panel from the launcher's
 * screen list and through StatusPanelModule over meetings built here, reads the state the view
 * control exposes, pushes AI settings through StatusPanelControl and stops transcription through
 * StatusPanelRouter. Rows are found by walking the latest dialog's view tree. The main looper is
 * idled after each open or dismiss so queued work has run before the checks.
 */
package statuspanel

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.meeting.service.MeetingInfo
import com.ss.android.lark.Screens
import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus
import com.ss.android.vc.entity.IntelligentMeetingSetting
import com.ss.android.vc.entity.MeetingSecuritySetting
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.root.RecordControl
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.transcribe.status.TranscribeStatusMeetingView
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import statuspanel.data.StatusPanelItem
import testsupport.LauncherMeetingTest

/** The meeting's status panel, opened over a meeting as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class StatusPanelModuleTest : LauncherMeetingTest() {
    /**
     * Depth-first over the tree, so texts come in layout order; a view that is neither a text nor
     * a group adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView met depth-first, or null when the tree holds none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The dialog is never drawn, and a RecyclerView creates its rows only while it is laid out. So
     * the list is measured and laid out by hand before its rows are read.
     */
    private fun rows(): RecyclerView {
        val list = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        list.measure(0, 0)
        // A fixed 1000 by 1000 box gives the list a size in which it binds its rows.
        list.layout(0, 0, 1000, 1000)
        return list
    }

    // Job: the launcher's entry opens the panel over a locked meeting in progress; it lists the lock and the
    // transcription, and a tap on the lock row unlocks the meeting back to public.
    @Test
    fun theLauncherOpensThePanelAndTheLockRowUnlocksTheMeeting() {
        // Picks the launcher entry by its title and opens it on the activity that
        // LauncherMeetingTest provides.
        Screens.all.first { it.title == "Meeting status panel" }.open(activity)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val list = rows()
        // Texts are gathered across the whole list, so each row adds its labels in row order.
        assertEquals(listOf("Meeting locked", "Transcribe"), texts(list))

        // The first child is the lock row.
        list.getChildAt(0).performClick()

        // Read back from the manager's current meeting, the meeting the launcher entry opened
        // over.
        val settings = MeetingSessionManager.getInstance().getCurrentMeeting()!!.videoChat!!.videoChatSettings
        assertFalse(settings.isLocked)
        assertEquals(MeetingSecuritySetting.SecurityLevel.PUBLIC, settings.securitySetting!!.securityLevel)
    }

    /**
     * Creates meeting m1 of type MEET with the given settings and idle flag, then shows a new
     * frame in the activity. It opens the module over that frame with a launcher host and returns
     * the meeting with the view control that open gave back.
     */
    private fun openOver(settings: VideoChatSettings, idle: Boolean = false): Pair<MeetingSessionImpl, StatusPanelViewControl> {
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "m1"
            type = VideoChat.Type.MEET
            videoChatSettings = settings
        }) as MeetingSessionImpl
        meeting.setIdle(idle)
        val frame = FrameLayout(activity)
        activity.showView(frame)
        val host = com.ss.android.lark.LauncherMeetingHost(activity, frame, meeting)
        return meeting to StatusPanelModule.open(meeting, frame, host, frame, false)
    }

    @Test
    fun withNothingToShowNoPanelOpensAndTheModuleStaysOutOfTheMeetingsViews() {
        // Default settings on an idle meeting leave the panel with no rows, so no dialog opens.
        val (meeting, viewControl) = openOver(VideoChatSettings(), idle = true)
        ShadowLooper.idleMainLooper()

        // Any dialog found must not be showing; takeIf turns a hidden one into null.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        // Nothing opened, so nothing was released: the view control still shows among the meeting's views.
        assertEquals(viewControl, meeting.getService(VCRootViewControl::class.java)!!.findControl(StatusPanelViewControl::class.java))
    }

    @Test
    fun dismissingThePanelReleasesItsModule() {
        // A locked meeting gives the panel at least its lock row, so this open shows a dialog.
        val (meeting, viewControl) = openOver(VideoChatSettings().apply { isLocked = true })
        ShadowLooper.idleMainLooper()

        ShadowDialog.getLatestDialog().dismiss()
        // Idled again so the work posted by the dismissal has run before the checks.
        ShadowLooper.idleMainLooper()

        // Dismissal removes the view control from the meeting's root view control and clears its
        // view dependency.
        assertNull(meeting.getService(VCRootViewControl::class.java)!!.findControl(StatusPanelViewControl::class.java))
        assertNull(viewControl.viewDependency)
    }

    // The panel's state reads the lock and the recording of the meeting, and the listener its view sets hears
    // the meeting unlock.
    @Test
    fun thePanelReadsTheMeetingsLockAndRecording() {
        // The record control is put on the session only after the panel opens, yet the state still
        // reports recording, so it reads the session each time it is asked.
        val (meeting, viewControl) = openOver(VideoChatSettings().apply { isLocked = true })
        meeting.putService(RecordControl::class.java, object : RecordControl {
            override val recordingStatus = RecordingStatus.MEETING_RECORDING
            override val lastMessageInfo = VcMsgInfo()
            override fun stopRecording(onStopped: Runnable?) {}
            override fun addRecordingListener(listener: (Boolean) -> Unit) {}
        })
        // The view dependency also serves as the panel's state interface.
        val state = viewControl.viewDependency as StatusPanelCallbacks.StatusPanelState
        assertTrue(state.isMeetingLocked())
        assertTrue(state.isRecordingStarted())

        val heard = mutableListOf<Boolean>()
        viewControl.viewDependency!!.setSubtitleListener { heard += it }
        // Changing the flag on the meeting's own settings object is enough for the listener to
        // hear false exactly once.
        meeting.videoChat!!.videoChatSettings!!.isLocked = false
        assertEquals(listOf(false), heard)
        assertFalse(state.isMeetingLocked())
    }

    // The AI settings pushed by the meeting rebuild the panel's rows only while it is open, and only for a definite
    // on or off of an AI that works without recording.
    @Test
    fun aiSettingChangesRebuildTheRowsOfAnOpenPanel() {
        val pushed = mutableListOf<StatusPanelItem>()
        // Meeting m2 with default settings; no panel opens, and the control is built directly over
        // the meeting.
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "m2"; videoChatSettings = VideoChatSettings() }) as MeetingSessionImpl
        val control = StatusPanelControl(meeting as MeetingInfo)
        // A proxy stands in for the panel's view. It records each item passed to
        // showStatusPanelItem and answers every other call with false, zero or null according to
        // its return type.
        control.setControlListener(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StatusPanelCallbacks.StatusPanelState::class.java)) { _, method, args ->
            when {
                method.name == "showStatusPanelItem" -> { pushed.add(args!![0] as StatusPanelItem); null }
                // A proxy handler can't return null for a primitive return type, so those types
                // get explicit zero values.
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == java.lang.Long.TYPE -> 0L
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        } as StatusPanelCallbacks.StatusPanelState)
        // Both features on: AI chat in the meeting is enabled and does not depend on recording.
        val on = IntelligentMeetingSetting(chatWithAiInMeeting = FeatureStatus.FEATURE_STATUS_ON, aiNotDependRecording = FeatureStatus.FEATURE_STATUS_ON)

        meeting.updateIntelligentMeetingSetting(on)
        // The control has not been started, so this push reaches no view.
        assertTrue(pushed.isEmpty())

        control.start()
        meeting.updateIntelligentMeetingSetting(on)
        // Once started, a changed setting pushes as many items as there are item types.
        assertEquals(StatusPanelItemType.values().size, pushed.size)

        pushed.clear()
        meeting.updateIntelligentMeetingSetting(on)
        assertTrue("the same setting again is no change", pushed.isEmpty())

        control.stop()
        // After stop, even a real change, chat turned off, pushes nothing.
        meeting.updateIntelligentMeetingSetting(IntelligentMeetingSetting(chatWithAiInMeeting = FeatureStatus.FEATURE_STATUS_OFF, aiNotDependRecording = FeatureStatus.FEATURE_STATUS_ON))
        assertTrue(pushed.isEmpty())
    }

    @Test
    fun stoppingTranscriptionTurnsTheTranscribeStatusOff() {
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply { id = "m3"; videoChatSettings = VideoChatSettings() }) as MeetingSessionImpl
        val shown = mutableListOf<Boolean>()
        // A root view control holding only a fake transcription status view, which records each
        // enabled value it is given.
        val views = MeetingRootViewControl()
        views.add(object : TranscribeStatusMeetingView {
            override fun setTranscribeEnabled(enabled: Boolean) { shown += enabled }
        })
        // The router gets the meeting's root control and these views; stopping with an empty
        // callback disables the status exactly once.
        StatusPanelRouter(meeting.getVcRootControl(), views).stopTranscribing {}
        assertEquals(listOf(false), shown)
    }
}
