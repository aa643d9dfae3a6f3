/*
 * Pins down ChoiceResolver.resolveChoice: a requested choice is returned only if it is among the
 * options and is not blank. With no request, a choice is picked only when the non-blank options
 * come down to one distinct value.
 */
package remote.input

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChoiceResolverTest {
    @Test
    fun requestedChoiceMustBeAmongTheOptions() {
        assertEquals("b", ChoiceResolver.resolveChoice(listOf("a", "b"), "b"))
        assertNull(ChoiceResolver.resolveChoice(listOf("a", "b"), "c"))
        assertNull(ChoiceResolver.resolveChoice(listOf("a", " "), " "))
    }

    @Test
    fun withoutRequestOnlyASingleDistinctOptionIsPicked() {
        // The blank option is ignored and the two "a" entries collapse into one, so "a" is the
        // only candidate.
        assertEquals("a", ChoiceResolver.resolveChoice(listOf("a", "a", " "), null))
        assertNull(ChoiceResolver.resolveChoice(listOf("a", "b"), null))
        assertNull(ChoiceResolver.resolveChoice(emptyList(), null))
    }
}
