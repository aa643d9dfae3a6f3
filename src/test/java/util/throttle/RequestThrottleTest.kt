/*
 * Tests that RequestThrottle records a key on its first isIntervalElapsed call and reports that
 * its interval has not elapsed yet.
 */
package util.throttle

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RequestThrottleTest {
    @Test
    fun aNewKeyIsRecordedAndNotYetElapsed() {
        // nanoTime keeps the key unique in the throttle's shared state.
        val key = "key-" + System.nanoTime()
        assertFalse(RequestThrottle.contains(key))
        // This first check is what records the key.
        assertFalse(RequestThrottle.isIntervalElapsed(key))
        assertTrue(RequestThrottle.contains(key))
        // the fixed two seconds are added to the interval, so a zero interval has not elapsed yet
        assertFalse(RequestThrottle.isIntervalElapsed(key, 0))
    }
}
