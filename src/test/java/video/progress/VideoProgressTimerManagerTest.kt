/*
 * Checks the single tick of VideoProgressTimerManager. In statuses 3 and 4, startTimer counts
 * untouched seconds and calls onProgressTick once after two of them. Touching the seek bar
 * restarts the count, and other statuses start no timer. RxJava's computation scheduler is
 * replaced with a TestScheduler, so time moves only when the test advances it. tearDown destroys
 * the timer and restores RxJava.
 */
package video.progress

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoProgressTimerManagerTest {

    private val scheduler = TestScheduler()
    private var ticks = 0
    private val manager = VideoProgressTimerManager(object : ProgressTarget {
        override fun onProgressTick() {
            ticks++
        }
    })

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        manager.destroyTimer()
        RxJavaPlugins.reset()
    }

    private fun advanceSeconds(seconds: Int) {
        repeat(seconds) {
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
            // Idles the main looper after each simulated second, so any work posted there runs
            // before the next one.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun twoUntouchedSecondsInAnImmersiveStatusTickOnce() {
        manager.status = 3
        manager.startTimer()
        advanceSeconds(1)
        assertEquals(0, ticks)
        advanceSeconds(1)
        assertEquals(1, ticks)
        advanceSeconds(5)
        // After the one tick, five more seconds add none.
        assertEquals(1, ticks)
    }

    @Test
    fun touchingTheSeekBarRestartsTheCount() {
        manager.status = 4
        manager.touchingSeekBar = true
        manager.startTimer()
        advanceSeconds(4)
        assertEquals(0, ticks)
        manager.touchingSeekBar = false
        advanceSeconds(1)
        // Releasing the seek bar starts the count from zero, so it takes two more seconds, not
        // one.
        assertEquals(0, ticks)
        advanceSeconds(1)
        assertEquals(1, ticks)
    }

    @Test
    fun otherStatusesStartNoTimerAndLeaveNoTick() {
        manager.status = 1
        manager.startTimer()
        advanceSeconds(5)
        manager.status = 3
        manager.startTimer()
        advanceSeconds(1)
        manager.status = 2
        // Switching to status 2 after starting in status 3 stops the count before it reaches two
        // seconds.
        advanceSeconds(2)
        assertEquals(0, ticks)
    }
}
