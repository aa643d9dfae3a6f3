/*
 * Checks TextScan's search helpers; the index searches start at a given offset and give -1 when
 * nothing matches.
 */
package text.match

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextScanTest {

    // Job: scanning text for characters, line breaks and spaces.
    @Test
    fun findsCharactersLineBreaksAndNonSpace() {
        assertEquals(3, TextScan.indexOf('x', "abcx x", 0))
        assertEquals(5, TextScan.indexOf('x', "abcx x", 4))
        assertEquals(-1, TextScan.indexOf('z', "abc", 0))
        // The line break is reported at the carriage return, index 2, not at the line feed after
        // it.
        assertEquals(2, TextScan.indexOfLineBreak("ab\r\ncd", 0))
        assertEquals(-1, TextScan.indexOfLineBreak("abc", 0))
        // A tab counts as non-space here, while plain spaces and empty text do not.
        assertTrue(TextScan.containsNonSpace("\t"))
        assertFalse(TextScan.containsNonSpace("   "))
        assertFalse(TextScan.containsNonSpace(""))
        assertEquals(2, TextScan.skipSpacesForward(" \tab", 0, 4))
    }
}
