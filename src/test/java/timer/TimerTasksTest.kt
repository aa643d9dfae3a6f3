/*
 * Drives ThrottledRunnable and PeriodicTask on Robolectric's paused main looper. idleFor advances
 * fake time, so delays fire at exact, repeatable moments. Each test counts runs in a local
 * variable that the action increments, and checks the count at chosen points in time.
 */
package timer

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimerTasksTest {
    /**
     * A getter, so each use fetches the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    // Job: calls in quick succession run the throttled action once, after the first's 500 ms.
    @Test
    fun throttledRunnableRunsOnceForABurst() {
        var runs = 0
        val throttled = ThrottledRunnable { runs++ }
        // The second call lands inside the first call's pending delay, so the test expects it to
        // add no run.
        throttled.schedule()
        throttled.schedule()
        // 400 ms is short of the 500 ms delay, so there are no runs yet. Another 200 ms reaches
        // 600 ms and passes it, so there is one run. The extra 5 s proves nothing repeats.
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(0, runs)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(1, runs)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(1, runs)
    }

    @Test
    fun cancelledThrottledRunnableDoesNotRun() {
        var runs = 0
        val throttled = ThrottledRunnable { runs++ }
        throttled.schedule()
        // idle() runs only work that is already due, so the delayed action is still pending when
        // cancel() drops it.
        looper.idle()
        throttled.cancel()
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(0, runs)
    }

    // Job: the periodic task runs hourly; scheduling again doesn't stack loops; cancel stops it.
    @Test
    fun periodicTaskRunsHourlyUntilCancelled() {
        var runs = 0
        val task = PeriodicTask { runs++ }
        task.schedule()
        task.schedule()
        // 61 minutes covers the first hourly run. A count of 1 rather than 2 shows that the double
        // schedule() did not start two loops.
        looper.idleFor(Duration.ofMinutes(61))
        assertEquals(1, runs)
        // Time now totals 121 minutes, which covers the run at 120.
        looper.idleFor(Duration.ofMinutes(60))
        assertEquals(2, runs)
        task.cancel()
        looper.idleFor(Duration.ofHours(3))
        assertEquals(2, runs)
    }

    // Job: calls a second apart over a long stretch run the action once in each 3 s frame.
    @Test
    fun throttledRunnableCalledSteadilyRunsOncePerFrame() {
        var runs = 0
        val throttled = ThrottledRunnable { runs++ }
        // Six schedule() calls, one second apart, span 6 s. The final 5 s flushes anything still
        // pending before the count is checked against 3.
        repeat(6) {
            throttled.schedule()
            looper.idleFor(Duration.ofSeconds(1))
        }
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(3, runs)
    }
}
