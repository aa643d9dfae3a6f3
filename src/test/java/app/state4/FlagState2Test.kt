/*
 * Runs FlagState2 through a fixed order of calls, so each assertion depends on the state left by
 * the ones before it. It also checks the pure helpers SpanCalculator and ThrottleChecker on fixed
 * numbers.
 */
package app.state4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlagState2Test {

    @Test
    fun runStartsOnceAndUnlockingQueuesTheHeldBackWork() {
        val state = FlagState2()
        assertTrue(state.tryStart(false))
        assertFalse(state.tryStart(false))
        state.releaseRunning()

        // While locked, a start asked with true is refused. Unlocking returns true and leaves work
        // queued. After that, a start with false is refused and one with true goes ahead.
        assertFalse(state.updateLocked(true))
        assertFalse(state.tryStart(true))
        assertTrue(state.updateLocked(false))
        assertTrue(state.isQueued)
        assertFalse(state.tryStart(false))
        assertTrue(state.tryStart(true))
    }

    @Test
    fun spansAreClampedIntoTheAnchorAndThrottlePassesFirstAndForcedCalls() {
        assertEquals(8, SpanCalculator.clampOffset(10, 8, 2, 5))
        assertEquals(3, SpanCalculator.clampOffset(0, 3, 9, null))
        assertEquals(4, SpanCalculator.clampCount(2, 4, 7))
        assertEquals(0, SpanCalculator.clampCount(5, 4, 3))
        assertEquals(4, SpanCalculator.clampCount(0, 4, null))

        // With 50 and 100 the gap is 50, short of the 100 interval. With 50 and 150 the gap
        // reaches 100 and the call passes.
        assertTrue(ThrottleChecker.isIntervalElapsed(0, 10, 100))
        assertFalse(ThrottleChecker.isIntervalElapsed(50, 100, 100))
        assertTrue(ThrottleChecker.isIntervalElapsed(50, 100, 100, force = true))
        assertTrue(ThrottleChecker.isIntervalElapsed(50, 150, 100))
    }
}
