/*
 * Tests DebouncedClickListener and RepeatClickGuard. Time is moved forward with the main looper's
 * idleFor, so each gap between taps is exact. The decor view of a started LauncherActivity is
 * clicked because it is attached to a window.
 */
package ui.click

import android.os.Looper
import android.view.View
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.click2.RepeatClickGuard
import java.time.Duration

/** The click guards: repeated taps inside a second are dropped or counted. */
@RunWith(RobolectricTestRunner::class)
class ClickGuardsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()

    // an attached view, so the delayed reset it posts runs
    private val view: View = controller.get().window.decorView

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    /**
     * Moves Robolectric's main-looper clock forward by ms and runs the tasks that fall due.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun debouncedListenerDropsTapsWithinASecondOfTheLastAcceptedOne() {
        var handled = 0
        val listener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                handled++
            }
        }
        // Starts the clock well past one second, so the first tap is accepted whatever the initial
        // last-click time.
        pass(5000)
        listener.onClick(view)
        pass(600)
        listener.onClick(view)
        pass(600)
        listener.onClick(view)
        // The taps come 600 ms apart. The second is dropped (600 < 1000), and the third is
        // accepted because 1200 ms have passed since the last accepted tap; that gives 2.
        assertEquals(2, handled)
    }

    @Test
    fun repeatGuardFiresOnTheNthQuickTapAndStartsOverAfterAPause() {
        var reached = 0
        val guard = object : RepeatClickGuard(3) {
            override fun onRepeatReached(v: View) {
                reached++
            }
        }
        repeat(2) { guard.onClick(view) }
        // The 2 s pause lets the posted reset run, clearing the first two taps. Two more taps then
        // give 0, and the third quick tap gives 1.
        pass(2000)
        repeat(2) { guard.onClick(view) }
        assertEquals(0, reached)
        guard.onClick(view)
        assertEquals(1, reached)
    }
}
