/*
 * Checks that applyPlaceholders turns each AnnotatedString range holding a PlaceholderInfo into a
 * PlaceholderSpan over that range's start and end, with its vertical alignment carried over, and
 * that an alignment value it does not know throws. The suppression lets the test reach Compose's
 * internal PlaceholderSpan class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.spans

import android.text.SpannableString
import androidx.compose.ui.text.android.style.PlaceholderSpan
import androidx.compose.ui.text.AnnotatedString
import app.paint.PlaceholderInfo
import app.paint.PlaceholderVerticalAlign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import units.Density
import units.TextUnit
import units.TextUnitType

@RunWith(RobolectricTestRunner::class)
class PlaceholderSpanHelperTest {
    /**
     * Fixed density and font scale handed to applyPlaceholders along with the ranges.
     */
    private val density = object : Density {
        override val density = 2f
        override val fontScale = 1.5f
    }

    @Test
    fun eachPlaceholderBecomesASpanOverItsRange() {
        val text = SpannableString("ab cd ef")
        val info = PlaceholderInfo(
            TextUnit.pack(10f, TextUnitType.SP),
            TextUnit.pack(2f, TextUnitType.EM),
            PlaceholderVerticalAlign.CENTER
        )
        // The range 3 to 5 covers "cd"; the span must land on exactly those offsets.
        applyPlaceholders(text, listOf(AnnotatedString.Range(info, 3, 5)), density)
        val spans = text.getSpans(0, text.length, PlaceholderSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(3, text.getSpanStart(spans[0]))
        assertEquals(5, text.getSpanEnd(spans[0]))
        assertEquals(PlaceholderSpan.ALIGN_CENTER, spans[0].verticalAlign)
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownAlignmentIsRefused() {
        // 42 matches no PlaceholderVerticalAlign constant, so applyPlaceholders throws
        // IllegalStateException.
        val info = PlaceholderInfo(TextUnit.pack(1f, TextUnitType.SP), TextUnit.pack(1f, TextUnitType.SP), 42)
        applyPlaceholders(SpannableString("abc"), listOf(AnnotatedString.Range(info, 0, 1)), density)
    }
}
