/*
 * Converts styled Android text into a commonmark document with one paragraph per non-empty line.
 * Each line is split wherever any span starts or ends, so every run carries one fixed set of
 * spans. Each run becomes a text node wrapped in strong, emphasis or link nodes for those spans.
 */
package com.ss.android.lark.wellaren.impl.buildnode

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import markdown.NodeConverter
import org.commonmark.node.Document
import org.commonmark.node.Emphasis
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text

/**
 * Styled text to markdown: each line a paragraph; bold, italic and link spans become strong,
 * emphasis and link nodes around their text.
 */
class SpannedToNodeConverter(private val context: Context) : NodeConverter {

    override fun convert(text: Spanned): Node {
        val document = Document()
        var start = 0
        while (start <= text.length) {
            // Example: "ab\n\ncd" gives ranges 0..2, 3..3 and 4..6. The empty middle range is
            // skipped below, and so is the final empty range left when the text ends in a newline.
            val end = text.indexOf('\n', start).let { if (it < 0) text.length else it }
            if (end > start) document.appendChild(paragraph(text, start, end))
            start = end + 1
        }
        return document
    }

    private fun paragraph(text: Spanned, start: Int, end: Int): Paragraph {
        val paragraph = Paragraph()
        var position = start
        while (position < end) {
            // Any::class matches every span type, so a run never crosses a span boundary.
            val next = text.nextSpanTransition(position, end, Any::class.java)
            paragraph.appendChild(styled(text, position, next))
            position = next
        }
        return paragraph
    }

    private fun styled(text: Spanned, start: Int, end: Int): Node {
        var node: Node = Text(text.subSequence(start, end).toString())
        // Each recognised span wraps the node built so far, so spans later in this array end up
        // outermost; other span types are ignored.
        for (span in text.getSpans(start, end, Any::class.java)) {
            val wrapper = when {
                span is StyleSpan && span.style == Typeface.BOLD -> StrongEmphasis("**")
                span is StyleSpan && span.style == Typeface.ITALIC -> Emphasis("*")
                span is URLSpan -> Link(span.url, null)
                else -> null
            } ?: continue
            wrapper.appendChild(node)
            node = wrapper
        }
        return node
    }
}
