/*
 * Checks the round trip from markdown-style nodes to rich text and back. RichTextGenerator turns a
 * node list into a RichText through a handler registry, and RichTextBuilder writes that RichText
 * out as markdown through an extension. The tests compare the written string and also look inside
 * the generated RichText at its anchor and mention id lists and at each list item's depth and list
 * kind. The default registry keeps links as anchors, while the alternate registry turns them into
 * plain text.
 */
package richtext.markdown

import app.richtext.handler.RichTextBuilder
import com.ss.android.lark.richtextmd.generate.RichTextGenerator
import com.ss.android.lark.widget.richtext.RichTextElement
import org.junit.Assert.assertEquals
import org.junit.Test
import quaretra.KeyValueNode
import richtext.markup.CodeBlockClickEvent
import richtext.markup.CodeNode
import richtext.markup.ContainerBuildNode
import richtext.markup.HeadingNode
import richtext.markup.LineBreakNode
import richtext.markup.Link
import richtext.markup.OrderedListNode
import richtext.markup.ParagraphNode
import richtext.markup.PlainTextNode
import richtext.markup.UnorderedListNode

class MarkdownRichTextTest {
    /**
     * One case per node kind: a level-2 heading, a paragraph mixing a mention, inline code and a
     * link, an unordered list whose first item nests an ordered list starting at 3, a fenced code
     * block, and a quoted paragraph.
     */
    private val document = listOf(
        HeadingNode(2, listOf(PlainTextNode("Plan"))),
        ParagraphNode(listOf(
            KeyValueNode("ou_1", "Ann"), PlainTextNode(" run "), CodeNode("make"),
            PlainTextNode(" see "), Link("https://a.b/c", listOf(PlainTextNode("docs")))
        )),
        UnorderedListNode(listOf(
            ContainerBuildNode(listOf(
                PlainTextNode("build"),
                OrderedListNode(3, listOf(ContainerBuildNode(listOf(PlainTextNode("test")))))
            )),
            ContainerBuildNode(listOf(PlainTextNode("ship")))
        )),
        CodeBlockClickEvent("kotlin", "val a = 1"),
        LineBreakNode(listOf(ParagraphNode(listOf(PlainTextNode("quoted")))))
    )

    @Test
    fun markdownNodesBecomeRichTextAndAreWrittenBackAsMarkdown() {
        val richText = RichTextGenerator(MarkdownHandlerFactory.defaultRegistry).generate(document)

        val markdown = RichTextBuilder(RichTextExtensionHolder.extension).build(richText)

        // Blocks are joined by one blank line with no trailing newline. The nested ordered item is
        // indented two spaces and keeps its start number 3, the KeyValueNode becomes "@Ann", and
        // the node holding a paragraph becomes a "> " quote.
        assertEquals(
            "## Plan\n\n" +
                "@Ann run `make` see [docs](https://a.b/c)\n\n" +
                "- build\n  3. test\n- ship\n\n" +
                "```kotlin\nval a = 1\n```\n\n" +
                "> quoted",
            markdown
        )
        // The one link yields one anchor id, and the one KeyValueNode yields one mention id.
        assertEquals(1, richText.anchorIds.size)
        assertEquals(1, richText.atIds.size)
        val items = richText.elements.dictionary.values.filter { it.tag == RichTextElement.RichTextTag.LI }
        // Items know their depth and the list they sit in.
        assertEquals(listOf(1, 0, 0), items.map { (it.property as RichTextElement.LIProperty).floor })
        // The dictionary gives the nested test item first, at floor 1 under an ordered list, then
        // build and ship at floor 0 under the unordered list.
        assertEquals(listOf(RichTextElement.OLProperty::class, RichTextElement.ULProperty::class, RichTextElement.ULProperty::class),
            items.map { it.elementExtra.floorInfo.floorProperty!!::class })
    }

    @Test
    fun theAlternateRegistryDowngradesLinksToText() {
        // The second Link has no children, so its URL becomes its text.
        val richText = RichTextGenerator(MarkdownHandlerFactory.alternateRegistry).generate(
            listOf(ParagraphNode(listOf(Link("https://a.b/c", listOf(PlainTextNode("docs"))), Link("https://x.y")))))

        // Both links come out as bare text with nothing between them, and no anchor id is
        // recorded.
        assertEquals("docshttps://x.y", RichTextBuilder(RichTextMarkdownExtension).build(richText))
        assertEquals(0, richText.anchorIds.size)
    }

    @Test
    fun textStylesBecomeMarkdownMarks() {
        val richText = RichTextGenerator(MarkdownHandlerFactory.defaultRegistry)
            .generate(listOf(ParagraphNode(listOf(PlainTextNode("bold")))))
        // The style map is changed after generation, so the builder reads marks from the element's
        // style at build time.
        richText.elements.dictionary.values.first { it.tag == RichTextElement.RichTextTag.TEXT }.style
            .putAll(mapOf("fontWeight" to "bold", "textDecoration" to "underline lineThrough"))

        // Bold wraps outermost, then underline, then strike-through, with one mark pair per style
        // value.
        assertEquals("**__~~bold~~__**", RichTextBuilder(RichTextMarkdownExtension).build(richText))
    }
}
