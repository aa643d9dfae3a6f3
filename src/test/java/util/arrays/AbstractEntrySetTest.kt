/*
 * Tests that AbstractEntrySet bases contains and remove on entryMatches and removeEntryMatching,
 * so an entry counts only when both key and value match.
 */
package util.arrays

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractEntrySetTest {
    /**
     * An entry view of a map: membership compares the map's value for the key, and removal goes
     * through map.remove(key, value), which removes only on a matching value.
     */
    private class EntriesOf(val map: MutableMap<String, Int>) :
        AbstractEntrySet<MutableMap.MutableEntry<String, Int>, String, Int>() {
        override val size: Int get() = map.size
        override fun iterator() = map.entries.iterator()
        override fun add(element: MutableMap.MutableEntry<String, Int>) = throw UnsupportedOperationException()
        override fun entryMatches(entry: MutableMap.MutableEntry<out String, out Int>) = map[entry.key] == entry.value
        override fun removeEntryMatching(entry: MutableMap.MutableEntry<*, *>) = map.remove(entry.key, entry.value)
    }

    @Test
    fun membershipAndRemovalGoByKeyAndValue() {
        val map = mutableMapOf("a" to 1)
        val entries = EntriesOf(map)
        // SimpleEntry instances stand in for any entry, since matching goes by key and value.
        assertTrue(entries.contains(java.util.AbstractMap.SimpleEntry("a", 1)))
        assertFalse(entries.contains(java.util.AbstractMap.SimpleEntry("a", 2)))
        // The value doesn't match, so nothing is removed and remove returns false.
        assertFalse(entries.remove(java.util.AbstractMap.SimpleEntry("a", 2)))
        assertTrue(entries.remove(java.util.AbstractMap.SimpleEntry("a", 1)))
        assertTrue(map.isEmpty())
    }
}
