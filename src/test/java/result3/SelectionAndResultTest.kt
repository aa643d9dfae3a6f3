/*
 * Tests NamedSelection, whose withProperties adds the chosen property names to its prefix, and
 * Failure, whose equality ignores the value it carries.
 */
package result3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SelectionAndResultTest {
    private data class Item(val a: Int, val b: Int)

    @Test
    fun aNamedSelectionNamesTheChosenPropertiesAfterItsPrefixAndAnEmptyOneStaysEmpty() {
        /**
         * The property names are joined with commas after an underscore, so the prefix p becomes
         * p_a,b.
         */
        val named = NamedSelection("p").withProperties(Item::a, Item::b) as NamedSelection
        assertEquals("p_a,b", named.prefix)
        /**
         * Each call adds to the current prefix, so p_a,b gains _a.
         */
        assertEquals("p_a,b_a", (named.withProperties(Item::a) as NamedSelection).prefix)
        /**
         * EmptySelection returns itself whatever properties are added.
         */
        assertSame(EmptySelection, EmptySelection.withProperties(Item::a))
    }

    @Test
    fun failuresAreEqualByTheirErrorAloneAndNotByTheValueTheyCarry() {
        fun fail(message: String, value: Int?) = Failure(IllegalStateException(message), value)
        val a = fail("boom", 1)
        val b = fail("boom", 2)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, fail("other", 1))
        // Same message but a different exception type is not equal, so the error's class counts.
        assertNotEquals(a, Failure(IllegalArgumentException("boom"), 1))
    }
}
