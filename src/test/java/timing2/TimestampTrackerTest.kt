/*
 * Checks TimestampTracker against Robolectric's controllable clock. elapsedBetween subtracts the
 * second key's mark from the first key's mark, so swapping the keys flips the sign. elapsedSince
 * treats a key that was never marked as marked at zero, so it returns the current elapsedRealtime.
 */
package timing2

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimestampTrackerTest {

    @Test
    fun spansAreTheFirstMarkLessTheSecondAndAnUnmarkedKeyCountsFromZero() {
        val tracker = TimestampTracker()
        tracker.mark("start")
        // The shadow clock moves elapsedRealtime forward by exactly 250 ms, so the span is exact.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        tracker.mark("end")

        assertEquals(250L, tracker.elapsedBetween("end", "start"))
        assertEquals(-250L, tracker.elapsedBetween("start", "end"))
        assertEquals(SystemClock.elapsedRealtime(), tracker.elapsedSince("never"))
    }
}
