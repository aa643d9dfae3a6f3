/*
 * Tests WeakRef's equality and hashing: refs to one object are equal and hash as the object does,
 * a null ref hashes to 0, and a cleared ref keeps its hash but equals a null ref.
 */
package weakref

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class WeakRefTest {
    @Test
    fun referencesToOneObjectAreEqualAndKeepItsHash() {
        val target = "voice"
        val ref = WeakRef(target)
        assertEquals(ref, WeakRef(target))
        assertEquals(target.hashCode(), ref.hashCode())
        assertNotEquals(ref, WeakRef("other"))
        assertEquals(0, WeakRef<String>(null).hashCode())
        ref.clear()
        assertEquals(target.hashCode(), ref.hashCode())
        assertEquals(ref, WeakRef<String>(null))
    }
}
