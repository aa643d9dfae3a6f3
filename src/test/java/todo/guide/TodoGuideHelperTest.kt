/*
 * Robolectric tests for the task guide. A launcher screen opens the guide dialog. Clicking the
 * dialog's entry starts the launcher again on the tasks tab and records that the guide was shown.
 * A timed guide toast closes itself on the main looper.
 */
package todo.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TodoGuideHelperTest {
    /**
     * JUnit makes a new test instance for each test, so every test builds its own launcher
     * activity, already created, started and resumed by setup(); tearDown ends it.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // Finishes the lifecycle that setup() began, so the activity does not stay resumed after
        // the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theGuideShowsOnceAndItsEntryOpensTheTasksTab() {
        activity.open(Screens.find("Task guide toast")!!)
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        assertEquals(activity.getString(R.string.Todo_Chat_ViewTaskGuide), guide.findViewById<TextView>(R.id.tvTodoGuide).text.toString())
        guide.findViewById<View>(R.id.llEnterTodo).performClick()
        // The entry's effect is read from the next started intent, which asks the launcher for the
        // screen named "Tasks tab".
        assertEquals("Tasks tab", shadowOf(activity).nextStartedActivity.getStringExtra(LauncherActivity.EXTRA_SCREEN))
        assertTrue(TodoGuideHelper.hasShownGuide())
        guide.dismiss()

        // Once the shown flag is set, a second request opens no new dialog, so the latest dialog
        // is still the one just dismissed.
        TodoGuideHelper.showGuideOnce(activity)
        assertSame(guide, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theGuideClosesItselfAfterSevenSeconds() {
        val guide = TodoGuideToast(activity)
        guide.showTimed()
        // The timeout falls between 6.9 and 7.1 seconds of looper time: the toast still shows
        // after 6,900 ms and is gone after another 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_900))
        assertTrue(guide.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(guide.isShowing)
    }
}
