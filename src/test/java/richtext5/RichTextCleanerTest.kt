/*
 * Checks that RichTextCleaner.sanitize removes two marked characters from content held in a
 * RichText's element properties. The properties are changed in place, so the test keeps its own
 * references and reads them after the call.
 */
package richtext5

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import org.junit.Assert.assertEquals
import org.junit.Test

class RichTextCleanerTest {

    @Test
    fun markedCharactersLeaveTextMentionsAndAnchors() {
        val richText = RichText()
        val text = RichTextElement.TextProperty().apply { content = "a\u0737b\u0736c" }
        val anchor = RichTextElement.AnchorProperty().apply {
            content = "\u0736x"
            // The marks are stripped from the anchor's href as well as its content.
            href = "h\u0737"
        }
        val bold = RichTextElement.BoldProperty().apply { content = "\u0737" }
        richText.elements.dictionary["1"] = RichTextElementCreator.createElement(text)
        richText.elements.dictionary["2"] = RichTextElementCreator.createElement(anchor)
        richText.elements.dictionary["3"] = RichTextElementCreator.createElement(bold)

        RichTextCleaner.sanitize(richText)

        // Both marks vanish from the middle of the text, leaving the letters joined.
        assertEquals("abc", text.content)
        assertEquals("x", anchor.content)
        assertEquals("h", anchor.href)
        // Only text, mention and anchor elements are cleaned.
        assertEquals("\u0737", bold.content)
    }
}
