/*
 * Drives the speaker layout through a screen share from start to end and checks which window shows
 * what. The layout's container holds two frames, and each check reads the main and floating
 * windows straight from the views. Before each onUpdateView call the test sets the meeting's share
 * info, so the control sees the share that the update describes. The show-as-in-main flag lives in
 * the meeting's modules and is read back from there.
 */
package speakermode

import android.widget.FrameLayout
import com.ss.android.lark.Screens
import com.ss.android.vc.meeting.model.ScreenShareInfo
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeFloatWindow
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeMainWindow
import meeting.MeetingSessionImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LauncherMeetingTest

/** The speaker layout (SpeakerModeViewControl) as its presenter answers it from the meeting's share. */
@RunWith(RobolectricTestRunner::class)
class SpeakerModeLayoutTest : LauncherMeetingTest() {
    private val presenter = Screens.speakerMode(activity)
    private val meeting = presenter.getSession() as MeetingSessionImpl
    private val control = presenter.viewControl
    private val frame = control.getContainer() as FrameLayout

    /**
     * Child 0 of the container is the main window's frame and child 1 is the floating window's. If
     * the layout ever orders them differently, these casts throw a ClassCastException.
     */
    private fun mainWindow() = (frame.getChildAt(0) as FrameLayout).getChildAt(0) as SpeakerModeMainWindow
    private fun floatWindow() = (frame.getChildAt(1) as FrameLayout).getChildAt(0) as SpeakerModeFloatWindow

    // Another participant's screen share takes the main window and the speaker floats; a tap swaps them back,
    // which the meeting keeps; once the share stops the participants come back.
    @Test
    fun aShareOfTheMeetingTakesTheMainWindowUntilItStops() {
        meeting.setScreenShareInfo(ScreenShareInfo("s1", "ada", "ada-device"))
        control.onUpdateView(false, ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN, true, false, false, true, false)
        assertEquals(ContentViewType.RECEIVE_SCREEN, mainWindow().shownContentType)
        assertEquals("Ada", floatWindow().participant?.nickname)
        assertFalse(meeting.getModules().getShowAsInMain().isOpen())

        // Swapping back puts the sharer into the main window and the shared screen into the float.
        // The meeting records the swap, not only the views.
        control.onShowASInMainWindow(true)
        assertEquals("Ada", mainWindow().participant?.nickname)
        assertEquals(ContentViewType.RECEIVE_SCREEN, floatWindow().shownContentType)
        assertTrue(meeting.getModules().getShowAsInMain().isOpen())

        meeting.setScreenShareInfo(null)
        // With the share gone, the main window shows no content type but keeps the sharer as its
        // participant. This device returns to the float.
        control.onUpdateView(true, ViewModeControl.ShareType.NONE, false, false, false, true, false)
        assertNull(mainWindow().shownContentType)
        assertEquals("Ada", mainWindow().participant?.nickname)
        assertEquals("Me", floatWindow().participant?.nickname)
    }
}
