/*
 * Checks in one pass that LongSet stores each id once, keeps insertion order and stays packed
 * after removals.
 */
package pointer.velocity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LongSetTest {
    // The set keeps each id once, in insertion order, grows past its first two slots, and stays
    // packed when ids are removed.
    @Test
    fun keepsIdsOnceInOrderAndPacked() {
        val set = LongSet()
        assertTrue(set.add(7))
        assertFalse(set.add(7))
        set.add(8)
        set.add(9)
        assertEquals(3, set.size())
        // Removing the first id shifts the rest down, so 8 and 9 move to slots 0 and 1; removeAt
        // past the size returns false.
        assertTrue(set.remove(7))
        assertEquals(8L, set[0])
        assertEquals(9L, set[1])
        assertFalse(set.removeAt(5))
        set.clear()
        assertTrue(set.isEmpty())
        assertFalse(9L in set)
    }
}
