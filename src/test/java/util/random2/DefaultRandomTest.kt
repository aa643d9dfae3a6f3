/*
 * Tests that nextBits(n) stays within n bits, that nextInt(from, until) excludes until, and that
 * nextBytes returns the array it was given.
 */
package util.random2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultRandomTest {
    @Test
    fun bitsAndBoundsStayInRange() {
        val random = DefaultRandom()
        // Zero bits always gives 0.
        assertEquals(0, random.nextBits(0))
        repeat(200) {
            val bits = random.nextBits(3)
            // Three bits give a value from 0 to 7.
            assertTrue(bits in 0..7)
            assertTrue(random.nextInt(1, 5) in 1..4)
        }
        val bytes = ByteArray(4)
        assertTrue(bytes === random.nextBytes(bytes))
    }
}
