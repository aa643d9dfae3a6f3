/*
 * Robolectric test that ScreenshotRestrictViewModel counts the visible fragments that forbid
 * screenshots. It also checks that a registered listener hears when that count moves between zero
 * and nonzero. The listener is registered against the activity, and the counting model is fetched
 * from the same activity's ViewModelProvider. The listener's results show that both reach one
 * activity-scoped instance.
 */
package rallavo.restrict

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ScreenshotRestrictViewModelTest {

    private var controller: ActivityController<LauncherActivity>? = null

    /**
     * Drives the built activity through pause, stop and destroy so it does not outlive the test;
     * nothing happens if no activity was built.
     */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun listenerFollowsCountedFragments() {
        controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller!!.get()
        val states = mutableListOf<Boolean>()
        ScreenshotRestrictViewModel().registerRestrictControllerListener(activity) { states.add(it) }
        val model = ViewModelProvider(activity).get(ScreenshotRestrictViewModel::class.java)

        // Three increments leave a count of 1: the repeated key a is counted once, and b, which is
        // not yet resumed, is not counted.
        model.incrementScreenshotFlagCount("a", Lifecycle.State.RESUMED)
        model.incrementScreenshotFlagCount("a", Lifecycle.State.RESUMED)
        model.incrementScreenshotFlagCount("b", Lifecycle.State.INITIALIZED)
        assertEquals(1, model.visibleCannotScreenshotFragmentCount.value)
        // Decrementing an unknown key changes nothing, and removing a brings the count back to
        // zero.
        model.decrementScreenshotFlagCount("unknown", Lifecycle.State.DESTROYED)
        model.decrementScreenshotFlagCount("a", Lifecycle.State.DESTROYED)
        // The listener saw an initial false, then true when the count left zero, then false when
        // it returned to zero.
        assertEquals(listOf(false, true, false), states)

        model.unregisterRestrictControllerListener(activity)
        // After unregistering, further changes reach no listener, so the list keeps its three
        // entries.
        model.incrementScreenshotFlagCount("c", Lifecycle.State.CREATED)
        assertEquals(3, states.size)
    }
}
