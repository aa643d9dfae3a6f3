/*
 * Tests RichTextPreprocessor flattening a RichText into plain text. A CODE element's text is
 * wrapped in backticks, and each piece of inline code is reported as an InlineCodeInfo holding the
 * positions of its marks. The element tree is built by hand in the dictionary: paragraph p holds
 * text t and code c.
 */
package richtext.inlinecode

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.preprocess.RichTextPreprocessor
import com.ss.android.lark.widget.span.InlineCodeInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class InlineCodeTagHandlerTest {
    private fun text(content: String) = RichTextElement().apply {
        tag = RichTextElement.RichTextTag.TEXT
        property = RichTextElement.TextProperty().apply { this.content = content }
    }

    @Test
    fun inlineCodeIsWrappedInBackticksAndItsMarksAndCodeAreReported() {
        val richText = RichText()
        richText.elements.dictionary.apply {
            put("p", RichTextElement().apply { tag = RichTextElement.RichTextTag.PARAGRAPH; childIds = listOf("t", "c") })
            put("t", text("run "))
            put("c", RichTextElement().apply { tag = RichTextElement.RichTextTag.CODE; childIds = listOf("ct") })
            put("ct", text("ls -l"))
        }
        val infos = ArrayList<InlineCodeInfo>()

        // The lambda receives each InlineCodeInfo as it is found.
        val result = RichTextPreprocessor { infos.add(it) }.preprocess(richText)

        assertEquals("run `ls -l`", result)
        val info = infos.single()
        // In "run `ls -l`" the opening backtick is at 4, after "run" and a space. The code spans 5
        // to 10, the closing backtick starts at 10, and the whole mark ends at 11.
        assertEquals(4, info.leftSpanStart)
        assertEquals(5, info.centerSpanStart)
        assertEquals(10, info.centerSpanEnd)
        assertEquals(10, info.rightSpanStart)
        assertEquals(11, info.end)
        assertEquals("`ls -l`", info.text)
    }
}
