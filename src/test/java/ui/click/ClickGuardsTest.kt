package ui.click

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.click2.RepeatClickGuard
import java.time.Duration

/** The click guards: repeated taps inside a second are dropped or counted. */
@RunWith(RobolectricTestRunner::class)
class ClickGuardsTest {
    private val view = View(ApplicationProvider.getApplicationContext())

    @Test
    fun debouncedListenerDropsTapsWithinASecondOfTheLastAcceptedOne() {
        var handled = 0
        val listener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                handled++
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        listener.onClick(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        listener.onClick(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        listener.onClick(view)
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        repeat(2) { guard.onClick(view) }
        assertEquals(0, reached)
        guard.onClick(view)
        assertEquals(1, reached)
    }
}
