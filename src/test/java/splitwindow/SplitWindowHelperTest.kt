/*
 * Drives SplitWindowHelper from a launcher activity under Robolectric. With the feature flag off,
 * a launch is refused. With it on, the helper starts SplitWindowContainerActivity in an adjacent
 * new task that carries the page. The test builds that container from the captured intent, so the
 * page class and its arguments must travel in the intent. It then checks that
 * SplitWindowStackManager maps the secondary task to the container, that a further page replaces
 * the shown one, and that closing finishes the container.
 */
package splitwindow

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.flags9.FeatureFlagProvider
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.split.window.container.SplitWindowContainerActivity
import com.ss.android.lark.split.window.entity.SplitWindowType
import com.ss.android.lark.split.window.impl.SplitWindowStackManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * These pages are top-level public classes with no-argument constructors, which the fragment
 * machinery needs in order to create them from their class names.
 */
class PageFragment : Fragment()

class OtherPageFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class SplitWindowHelperTest {
    private val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    @After
    fun tearDown() {
        // The flag is global, so it is switched off again before the next test.
        FeatureFlagProvider.enabled = false
        launcher.pause().stop().destroy()
    }

    @Test
    fun aPageOpensInTheSecondWindowAndNavigatesThere() {
        val activity = launcher.get()
        val page = PageFragment().apply { arguments = Bundle().apply { putString("chat", "c-1") } }
        assertFalse(SplitWindowHelper.launchSplitWindow(activity, page, null))

        FeatureFlagProvider.enabled = true
        assertEquals(SplitWindowType.NATIVE_SPLIT_WINDOW, SplitWindowHelper.getSplitWindowType())
        assertTrue(SplitWindowHelper.launchSplitWindow(activity, page, null))
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SplitWindowContainerActivity::class.java.name, intent.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
        // Masking with the same flags checks that all four are set, while allowing any other flags
        // the helper adds.
        assertEquals(flags, intent.flags and flags)

        val window = Robolectric.buildActivity(SplitWindowContainerActivity::class.java, intent).setup()
        val shown = window.get().supportFragmentManager.findFragmentById(SplitWindowContainerActivity.CONTAINER_ID)!!
        assertTrue(shown is PageFragment)
        assertEquals("c-1", shown.requireArguments().getString("chat"))
        assertSame(window.get(), SplitWindowStackManager.getActivityByTaskId(SplitWindowStackManager.getSecondaryTaskId()))

        // From the second window, the next page opens in the same window.
        SplitWindowHelper.launchPage(window.get(), false, shown, OtherPageFragment())
        // The fragment swap is committed on the main looper, so the looper is run before the
        // container is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.get().supportFragmentManager.findFragmentById(SplitWindowContainerActivity.CONTAINER_ID) is OtherPageFragment)

        // Closing the split window removes its task.
        assertTrue(SplitWindowHelper.closeSplitWindow(window.get()))
        assertTrue(window.get().isFinishing)
        window.pause().stop().destroy()
    }

    @Test
    fun unknownPagesAndAScreenModeNotYetKnownAreHandled() {
        assertNull(SplitWindowHelper.createFragment("no.such.Page", null))
        // A class name that is not a Fragment gives null, just as a name that does not resolve
        // does, rather than an exception.
        assertNull(SplitWindowHelper.createFragment(String::class.java.name, null))
        // Before any window size is known, the helper treats the screen as compact. Closing from
        // the launcher, which is not a split window, returns false.
        assertTrue(SplitWindowHelper.isCompactScreen())
        assertFalse(SplitWindowHelper.closeSplitWindow(launcher.get()))
    }
}
