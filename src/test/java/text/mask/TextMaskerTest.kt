/*
 * Pins maskMiddle's output at the empty length, the longest fully masked length and the first
 * length that keeps both ends.
 */
package text.mask

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextMaskerTest {

    // Job: a secret is masked whole up to 24 characters, else keeps 12 at each end.
    @Test
    fun shortIsMaskedWholeLongKeepsBothEnds() {
        assertEquals("", maskMiddle(""))
        assertEquals("***", maskMiddle("a".repeat(24)))
        // Twenty-five letters keep twelve at each end, so only the one middle letter, m, turns
        // into three stars.
        assertEquals("abcdefghijkl***nopqrstuvwxy", maskMiddle("abcdefghijklmnopqrstuvwxy"))
    }
}
