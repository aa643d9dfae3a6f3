/*
 * Tests TextWrapper.wrapText: it trims the text, fills each line greedily and breaks at the last
 * space that fits the width, splits a word wider than a line by characters, and gives no lines for
 * blank text.
 */
package watermark2

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Robolectric's legacy paint measures each character as one unit, so widths are character counts. */
@RunWith(RobolectricTestRunner::class)
class TextWrapperTest {
    private val paint = Paint()

    @Test
    fun linesBreakAtTheLastSpaceThatFits() {
        // At width 8, "aaa bbb" is 7 wide, while adding " ccc" would make it 11, so the line
        // breaks there; surrounding spaces are dropped.
        assertEquals(listOf("aaa bbb", "ccc dd"), TextWrapper.wrapText("aaa bbb ccc dd", 8f, paint))
        assertEquals(listOf("short"), TextWrapper.wrapText("  short  ", 8f, paint))
    }

    @Test
    fun aWordWiderThanALineIsSplitByCharacters() {
        // Twelve letters with no space: the first 8 fill a line and the other 4 go on the next.
        assertEquals(listOf("abcdefgh", "ijkl"), TextWrapper.wrapText("abcdefghijkl", 8f, paint))
    }

    @Test
    fun blankTextGivesNoLines() {
        assertEquals(emptyList<String>(), TextWrapper.wrapText("   ", 8f, paint))
    }
}
