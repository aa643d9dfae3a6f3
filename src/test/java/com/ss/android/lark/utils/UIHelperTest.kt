package com.ss.android.lark.utils

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIHelperTest {

    @Test
    fun mustacheFormatFillsEachPlaceholder() {
        assertEquals("From Ann and Bob", UIHelper.mustacheFormat("From {{user1}} and {{user2}}", mapOf("user1" to "Ann", "user2" to "Bob")))
        assertEquals("3 left", UIHelper.mustacheFormat("{{number}} left", "number", "3"))
    }

    @Test
    fun highlightColoursTheHighlightTextFromTheStart() {
        // Offsets 4 to 11 cover the first "earlier"; only that one span is made, not another at
        // the later repeat.
        val text = StringUtils2.highlight("See earlier results: earlier", 4, 11, "earlier", Color.BLUE)
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(4, text.getSpanStart(span))
        assertEquals(11, text.getSpanEnd(span))
    }

    @Test
    fun highlightColoursTheKeywordAfterACapitalDottedI() {
        val text = StringUtils2.highlight("İstanbul Plan", "plan", Color.BLUE)
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // "Plan" starts at 9 in the original text. In the lowercased text, where "İ" became two
        // chars, it would start at 10.
        assertEquals(9, text.getSpanStart(span))
        assertEquals(13, text.getSpanEnd(span))
    }
}
