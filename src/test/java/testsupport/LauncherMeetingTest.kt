/*
 * Base class for Robolectric tests that need the launcher activity; it is built and set up for
 * each new test instance.
 */
package testsupport

import com.ss.android.lark.LauncherActivity
import meeting.MeetingSessionManager
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * A test on the launcher's screen that opens a meeting there: the screen is set up for each test; after it,
 * the meeting in progress is finished and the screen closed.
 */
abstract class LauncherMeetingTest {
    protected val controller: ActivityController<LauncherActivity> =
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
    protected val activity: LauncherActivity = controller.get()

    @After
    fun finishMeetingAndCloseScreen() {
        // A meeting left open by the test is finished here, and then the activity is taken through
        // pause, stop and destroy.
        MeetingSessionManager.getInstance().getCurrentMeeting()?.let { MeetingSessionManager.getInstance().finishMeeting(it) }
        controller.pause().stop().destroy()
    }
}
