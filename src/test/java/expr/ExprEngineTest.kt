/*
 * Evaluates expressions against a map of values. Integer arithmetic yields Long and mixing in a
 * double yields Double. Strings compare by order and concatenate with numbers, and "in" tests
 * membership in a list.
 */
package expr

import data.map.MapValueSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExprEngineTest {
    private val source = MapValueSource(mapOf("a" to 2, "b" to 3.5, "name" to "bob", "tags" to listOf("x", "y"), "none" to null))

    private fun eval(expression: String) = ExprEngine.evaluate(expression, source)

    @Test
    fun operatorsKeepTheirPrecedenceAndTypes() {
        // 3 + 3 = 6, a * 6 = 12, and 2 + 12 gives 14 as a Long.
        assertEquals(14L, eval("2 + a * (3 + 3)"))
        assertEquals(-1L, eval("-a + 1"))
        // 2 * 3.5 gives 7.0, widened to Double.
        assertEquals(7.0, eval("a * b"))
        assertEquals(true, eval("a < b && !(name != 'bob') && \"y\" in tags"))
        // The Int 2 equals 2.0 numerically, and a null value equals null.
        assertEquals(true, eval("a == 2.0 && none == null && 'abc' < 'abd'"))
        assertEquals("bob2", eval("name + a"))
    }

    @Test
    fun shortCircuitSkipsMissingValuesAndOtherwiseMissingAndMalformedExpressionsThrow() {
        // The left side decides, so the missing name is never looked up. On its own, a missing
        // name throws NoSuchElementException.
        assertEquals(false, eval("a > 5 && missing == 1"))
        assertEquals(true, eval("a < 5 || missing == 1"))
        assertThrows(NoSuchElementException::class.java) { eval("missing == 1") }
        assertThrows(IllegalArgumentException::class.java) { eval("a == ") }
        assertThrows(IllegalArgumentException::class.java) { eval("a $ 1") }
        // Comparing a string with a number is rejected like a syntax error.
        assertThrows(IllegalArgumentException::class.java) { eval("name > 1") }
    }
}
