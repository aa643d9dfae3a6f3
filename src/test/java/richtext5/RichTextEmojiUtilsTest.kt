/*
 * Checks RichTextEmojiUtils, which turns a RichText into spanned text and replaces bracketed emoji
 * keys with EmojiconSpans. buildEmojiText writes each paragraph's children in order, adds link and
 * mention spans, and ends the paragraph with a newline. applyEmojiSpansInRange scans the text for
 * bracketed keys, looks each one up in the repository from EmojiModule and sets spans on the text
 * in place. The Before step loads two keys so the lookups have something to find.
 */
package richtext5

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import com.ss.android.lark.widget.linked_emojicon.base.EmojiconSpan
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import emoji2.EmojiModule
import emoji2.EmoticonItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RichTextEmojiUtilsTest {

    @Before
    fun addEmojis() {
        // Registers "smile" and "OK", each drawing a 4-by-4 bitmap, before every test.
        EmojiModule.getEmojiRepository().addEmojis(listOf("smile", "OK").map { key ->
            EmoticonItem(key) { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888) }
        })
    }

    /**
     * Stores an element for the property under the id, with the listed child ids.
     */
    private fun RichText.add(id: String, property: RichTextElement.RichTextProperty, vararg children: String) {
        elements.dictionary[id] = RichTextElementCreator.createElement(property).apply { childIds = children.toList() }
    }

    @Test
    fun richTextBecomesTextWithEmojiLinkAndMentionSpans() {
        val richText = RichText().apply {
            add("p", RichTextElement.ParagraphProperty(), "t", "a", "at")
            add("t", RichTextElement.TextProperty().apply { content = "  hi [smile] " })
            add("a", RichTextElement.AnchorProperty().apply { href = "https://a.b"; content = "docs" })
            add("at", RichTextElement.AtProperty().apply { userId = "u1"; content = "@Ann" })
        }

        val result = RichTextEmojiUtils.buildEmojiText(richText) as Spannable

        // Leading and trailing blank space stay.
        assertEquals("  hi [smile] docs@Ann\n", result.toString())
        val emoji = result.getSpans(0, result.length, EmojiconSpan::class.java).single()
        assertEquals("smile", emoji.emojiKey)
        // Two spaces, "hi" and one space come before the key, so the span starts at index 5.
        assertEquals(5, result.getSpanStart(emoji))
        // The drawable is sized square.
        assertEquals(emoji.drawable.bounds.width(), emoji.drawable.bounds.height())
        val link = result.getSpans(0, result.length, URLSpan::class.java).single()
        assertEquals("https://a.b", link.url)
        assertEquals("docs", result.subSequence(result.getSpanStart(link), result.getSpanEnd(link)).toString())
        // The mention gets a single StyleSpan over its content, which already holds the "@".
        val mention = result.getSpans(0, result.length, StyleSpan::class.java).single()
        assertEquals("@Ann", result.subSequence(result.getSpanStart(mention), result.getSpanEnd(mention)).toString())
    }

    @Test
    fun keysFallBackToUpperCaseUnknownOnesStayTextAndRightToLeftGetsNone() {
        val text = SpannableString("[ok] [nope] [smile]")
        val context = RuntimeEnvironment.getApplication()

        // The same arguments serve all three calls in this test; only the last flag changes, for
        // the right-to-left case.
        RichTextEmojiUtils.applyEmojiSpansInRange(context, text, 10, 10, 1, 0, -1, false)

        val keys = text.getSpans(0, text.length, EmojiconSpan::class.java).sortedBy { text.getSpanStart(it) }
        // "[ok]" finds no lowercase key and falls back to "OK"; "[nope]" matches no key in either
        // case and stays plain text.
        assertEquals(listOf("OK", "smile"), keys.map { it.emojiKey })
        // Running again replaces the spans rather than stacking them.
        RichTextEmojiUtils.applyEmojiSpansInRange(context, text, 10, 10, 1, 0, -1, false)
        assertEquals(2, text.getSpans(0, text.length, EmojiconSpan::class.java).size)

        val rtl = SpannableString("[smile]")
        RichTextEmojiUtils.applyEmojiSpansInRange(context, rtl, 10, 10, 1, 0, -1, true)
        // With the right-to-left flag set, no emoji span is added at all.
        assertTrue(rtl.getSpans(0, rtl.length, EmojiconSpan::class.java).isEmpty())
    }

    @Test
    fun aRangeGetsTheEmojiOnItsOwnKeyNotOnAnEarlierOne() {
        // "[smile]" plus " and " is 12 characters, so the second key starts at 12.
        val text = SpannableString("[smile] and [smile]")

        RichTextEmojiUtils.applyEmojiSpansInRange(RuntimeEnvironment.getApplication(), text, 10, 10, 1, 12, -1, false)

        // Passing 12 where the other calls pass 0 spans only the key at 12, and the earlier key is
        // left alone.
        assertEquals(12, text.getSpanStart(text.getSpans(0, text.length, EmojiconSpan::class.java).single()))
    }
}
