/*
 * Tests Markdown in both directions. MarkdownFactory's parser builds a tree, which a renderer from
 * ParseNodeFactory draws as a styled char sequence. createBuildNode converts styled text back into
 * a tree of Paragraph, Text and StrongEmphasis nodes. The rendering test shows that the escapeHtml
 * option decides whether inline HTML tags stay as literal text or are removed.
 */
package wellaren.factory

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Markdown read into a tree and drawn as styled text, and styled text turned back into a tree. */
@RunWith(RobolectricTestRunner::class)
class MarkdownFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun markdownIsParsedAndRenderedAsStyledText() {
        // The same tree is rendered twice below: once with the default options and once with
        // escapeHtml(false).
        val node = MarkdownFactory.createParser().parse("**bold** and <b>tag</b>")
        val escaped = ParseNodeFactory.createParseNode(context).build().render(node)
        // By default the inline tag stays as literal text, while the ** markers become styling
        // instead of characters.
        assertEquals("bold and <b>tag</b>", escaped.toString())
        val spans = (escaped as Spanned).getSpans(0, escaped.length, StyleSpan::class.java)
        // Only one bold span exists, the one from **bold**; the <b> tag does not become a span.
        assertEquals(Typeface.BOLD, spans.single().style)

        val raw = ParseNodeFactory.createParseNode(context).escapeHtml(false).build().render(node)
        // With escapeHtml(false) the tags vanish from the output text and only their content
        // remains.
        assertEquals("bold and tag", raw.toString())
    }

    @Test
    fun styledTextBecomesOneParagraphALineWithItsBoldRuns() {
        val text = SpannableString("a bold\nnext")
        // Indices 2 to 6, with the end exclusive, cover "bold" in "a bold".
        text.setSpan(StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The newline splits the text into one Paragraph for "a bold" and another for "next".
        val document = MarkdownFactory.createBuildNode(context).convert(text)
        val first = document.firstChild as Paragraph
        // Text before the span becomes a plain Text node; the span's text becomes a StrongEmphasis
        // holding a Text.
        assertEquals("a ", (first.firstChild as Text).literal)
        val bold = first.lastChild as StrongEmphasis
        assertEquals("bold", (bold.firstChild as Text).literal)
        assertTrue(document.lastChild is Paragraph && document.lastChild !== first)
    }
}
