/*
 * Tests that TopBarViewModeHelper, registered on a meeting's ViewModeService, tracks speaker mode
 * and hides the top bar view, and that onDestroy unregisters it. A meeting session is created for
 * the service. It is always finished in finally, because the session manager is a shared instance.
 */
package topbar

import android.view.View
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.topbar.TopBarController
import com.ss.android.vc.meeting.module.topbar.TopBarViewControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vc.viewmode.ViewModeService

@RunWith(RobolectricTestRunner::class)
class TopBarViewModeHelperTest {
    @Test
    fun theTopBarFollowsTheMeetingsViewModeUntilDestroyed() {
        val session = MeetingSessionManager.getInstance().createMeeting(VideoChat())
        try {
            val service = ViewModeService(session)
            val controller = TopBarController()
            val bar = View(RuntimeEnvironment.getApplication())
            val helper = TopBarViewModeHelper(TopBarViewControl(controller, bar))
            helper.onCreate(service)

            // With the controller hidden, switching to SPEAKER turns on speaker mode and the bar
            // goes GONE.
            controller.setControllerVisible(false)
            service.dispatchViewMode(ViewModeControl.ViewMode.SPEAKER)
            assertTrue(helper.isSpeakerMode)
            assertEquals(View.GONE, bar.visibility)

            // After onDestroy, showing the controller and switching to GRID reach nothing: the
            // helper keeps its last state and is no longer a listener.
            helper.onDestroy()
            controller.setControllerVisible(true)
            service.dispatchViewMode(ViewModeControl.ViewMode.GRID)
            assertTrue(helper.isSpeakerMode)
            assertEquals(View.GONE, bar.visibility)
            assertFalse(service.getListeners().contains(helper))
        } finally {
            MeetingSessionManager.getInstance().finishMeeting(session)
        }
    }
}
