/*
 * Checks that FrequencyCounter allows at most its limit of acquires within one second, moving time
 * with Robolectric's shadow clock.
 */
package scs.monitor.frequency

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FrequencyCounterTest {
    @Test
    fun limitHoldsWithinASecondAndResetsAfter() {
        val counter = FrequencyCounter(2)
        assertTrue(counter.tryAcquire())
        assertTrue(counter.tryAcquire())
        assertFalse(counter.tryAcquire())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        // At exactly 1000 ms the window has not ended; acquires are allowed again only one
        // millisecond later.
        assertFalse(counter.tryAcquire())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(counter.tryAcquire())
    }
}
