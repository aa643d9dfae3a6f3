/*
 * Checks that StringListJoiner.joinWithComma joins tokens with commas, and gives an empty string
 * for both an empty list and a null list.
 */
package wiki.tree.cache

import org.junit.Assert.assertEquals
import org.junit.Test

class StringListJoinerTest {
    @Test
    fun joinsChildTokensWithCommasAndNullAsEmpty() {
        assertEquals("a,b,c", StringListJoiner.joinWithComma(listOf("a", "b", "c")))
        assertEquals("", StringListJoiner.joinWithComma(emptyList()))
        assertEquals("", StringListJoiner.joinWithComma(null))
    }
}
