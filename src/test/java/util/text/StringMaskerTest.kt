/*
 * Tests maskMiddle: null, an empty string and a 24-character string each give a fixed label. A
 * longer string keeps twelve characters at each end and shows each middle character as a star, so
 * 30 characters give six stars.
 */
package util.text

import org.junit.Assert.assertEquals
import org.junit.Test

class StringMaskerTest {
    @Test
    fun masksAllButTwelveCharactersAtEachEnd() {
        assertEquals("null", StringMasker.maskMiddle(null))
        assertEquals("empty", StringMasker.maskMiddle(""))
        assertEquals("less 24", StringMasker.maskMiddle("a".repeat(24)))
        val value = "abcdefghijkl" + "SECRET" + "mnopqrstuvwx"
        assertEquals("abcdefghijkl******mnopqrstuvwx", StringMasker.maskMiddle(value))
    }
}
