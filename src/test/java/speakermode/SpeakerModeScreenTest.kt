/*
 * Opens the speaker layout through the launcher's screen registry and checks how its presenter
 * ties it to the meeting. Events go in through the meeting's RTC callbacks or through the
 * presenter's control. They come out in the main and floating windows that the container's two
 * frames hold. The presenter does not store its mode, hide flags or lock itself: the checks change
 * them on the meeting's view-mode control and video chat, then read them back through the
 * presenter.
 */
package speakermode

import android.widget.FrameLayout
import app.fragment.presenter.RtcEventCallbacks
import com.ss.android.lark.Screens
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy.WeakNetworkState
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeFloatWindow
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeMainWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherMeetingTest

/** The launcher's "Speaker mode": the speaker layout and its presenter (SpeakerModePresenter2) on a meeting. */
@RunWith(RobolectricTestRunner::class)
class SpeakerModeScreenTest : LauncherMeetingTest() {
    private val presenter = Screens.speakerMode(activity)
    private val meeting = presenter.getSession()!!
    private val frame = presenter.viewControl.getContainer() as FrameLayout

    /**
     * As in the layout test, frame 0 wraps the main window and frame 1 wraps the floating one.
     */
    private fun mainWindow() = (frame.getChildAt(0) as FrameLayout).getChildAt(0) as SpeakerModeMainWindow
    private fun floatWindow() = (frame.getChildAt(1) as FrameLayout).getChildAt(0) as SpeakerModeFloatWindow

    // Job: the entry opens the layout with its presenter as its dependency: the speaker fills the main window.
    @Test
    fun theSpeakerFillsTheMainWindowAndThisDeviceFloats() {
        assertSame(presenter, presenter.viewControl.viewDependency)
        assertSame(presenter, presenter.control._getControlListener())
        assertEquals("Ada", mainWindow().participant?.nickname)
        assertEquals("Me", floatWindow().participant?.nickname)
        // A positive width and height means the float has a fixed pixel size. MATCH_PARENT or
        // WRAP_CONTENT would both be negative.
        assertTrue(floatWindow().layoutParams.width > 0 && floatWindow().layoutParams.height > 0)
        assertTrue(presenter.isLocalContent())
    }

    // The meeting's streams, removals and network states reach the layout through the big content's
    // control and the presenter; a weak network only for the enlarged speaker.
    @Test
    fun theMeetingsEventsReachTheLayoutThroughThePresenter() {
        val rtc = meeting.getService(RtcEventCallbacks::class.java)!!
        val stream = VcByteStream().apply { userId = "ada" }
        // The stream's userId matches the enlarged speaker, so the stream lands in the main
        // window. Once the stream is removed, the window's shown name falls back to the removed
        // stream's RTC join id.
        rtc.onStreamAdd(stream, "ada-rtc")
        assertSame(stream, mainWindow().stream)
        rtc.onStreamRemove("ada-rtc", "s", 0)
        assertEquals("ada-rtc", mainWindow().shownName.toString())

        // The main window's participant is made the active speaker first. Of the two network
        // updates that follow, only the one for its RTC id reaches the window, so the state read
        // back is VERY_WEAK, not WEAK.
        presenter.control.onActiveSpeakerUpdated(mainWindow().participant)
        presenter.control.onUserStrategyUpdated("other-rtc", WeakNetworkState.WEAK)
        presenter.control.onUserStrategyUpdated("ada-rtc", WeakNetworkState.VERY_WEAK)
        assertEquals(WeakNetworkState.VERY_WEAK, mainWindow().networkState)
    }

    // Outside speaker mode the control drops the events; the presenter's mode switch, hide flags and lock
    // read and write the meeting.
    @Test
    fun thePresenterFollowsTheMeetingsViewModeAndSettings() {
        // After the switch to GRID, the presenter no longer reports local content. The same stream
        // removal that renamed the main window in speaker mode now leaves the nickname shown.
        presenter.setViewMode(ViewModeControl.ViewMode.GRID, true)
        assertEquals(ViewModeControl.ViewMode.GRID, meeting.getViewModeControl().getViewMode())
        assertFalse(presenter.isLocalContent())
        meeting.getService(RtcEventCallbacks::class.java)!!.onStreamRemove("ada-rtc", "s", 0)
        assertEquals("Ada", mainWindow().shownName.toString())

        assertEquals(false, presenter.isHideNonVideoEnabled())
        meeting.getViewModeControl().setHideNonVideo(true)
        meeting.getViewModeControl().setHideSelf(true)
        assertEquals(true, presenter.isHideNonVideoEnabled())
        assertEquals(true, presenter.isHideSelfEnabled())

        assertFalse(presenter.isMeetingLocked)
        meeting.getVideoChat().videoChatSettings = VideoChatSettings().apply { isLocked = true }
        assertTrue(presenter.isMeetingLocked)
        assertEquals(false, presenter.isContentShared())
        // A null mode passed with false leaves the meeting in GRID, so null does not reset the
        // mode.
        presenter.setViewMode(null, false)
        assertEquals(ViewModeControl.ViewMode.GRID, presenter.getViewMode())
    }
}
