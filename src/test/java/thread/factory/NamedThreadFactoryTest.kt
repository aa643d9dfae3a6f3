/*
 * Checks that NamedThreadFactory threads are named prefix-number-number, that the middle number
 * differs between two factories with the same prefix, and that a null Runnable is accepted.
 */
package thread.factory

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NamedThreadFactoryTest {

    // Job: pool threads are named per factory, not daemons, at normal priority, and run the task.
    @Test
    fun threadsAreNamedPerFactoryAndRunTheTask() {
        var ran = false
        val first = NamedThreadFactory("io").newThread { ran = true }
        val second = NamedThreadFactory("io").newThread(null)
        assertTrue(first.name.matches(Regex("io-\\d+-\\d+")))
        // Cutting off the last part leaves the factory's share of the name, which must differ
        // between the two io factories.
        assertFalse(first.name.substringBeforeLast('-') == second.name.substringBeforeLast('-'))
        assertFalse(first.isDaemon)
        assertEquals(Thread.NORM_PRIORITY, first.priority)
        first.start()
        first.join()
        assertTrue(ran)
    }
}
