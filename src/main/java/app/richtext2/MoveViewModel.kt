/*
 * Flattens a RichText's element dictionary into plain text plus span ranges. parse finds the root
 * elements, those no element lists as a child, and walks each one depth first through append. It
 * then trims the text as RichTextRenderParams say, shifting and clipping the span ranges to match.
 * The shared instance holds no state, since every call builds its own buffer and span list.
 */
package app.richtext2

import android.content.Context
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.span.SpanInfo

/**
 * Parses a rich text to the text it shows: its elements depth first, a block (paragraph, heading,
 * list item, quote, code block) on a line of its own, emojis as their bracketed key; mentions and
 * anchors are marked as spans.
 */
class MoveViewModel private constructor() {

    fun parse(context: Context, richText: RichText?, params: RichTextRenderParams): DataChangedSpanResult? {
        if (richText == null) return null
        val dictionary = richText.elements.dictionary
        // Every id listed as some element's child; ids outside this set are roots, walked in the
        // dictionary's key order.
        val childIds = dictionary.values.flatMap { it.childIds }.toSet()
        val builder = StringBuilder()
        val spans = ArrayList<SpanInfo>()
        dictionary.keys.filter { it !in childIds }.forEach { append(dictionary, it, builder, spans) }

        val text = builder.toString()
        // When leading space is trimmed, this is the index of the first non-whitespace character;
        // for example, text "  ab\n" gives start 2.
        val start = if (params.keepLeading) 0 else text.length - text.trimStart().length
        // maxOf keeps end from falling below start when the text is all whitespace; in the same
        // example, trimEnd leaves length 4, so end is 4 and the kept text is "ab".
        val end = if (params.keepTrailing) text.length else maxOf(start, text.trimEnd().length)
        val kept = spans.mapNotNull {
            // Spans are clipped to the kept range and shifted left by start, so a span lying
            // wholly in trimmed space becomes empty and is dropped.
            val s = maxOf(it.start, start) - start
            val e = minOf(it.end, end) - start
            if (s < e) SpanInfo(s, e, it.type, it.value) else null
        }
        return DataChangedSpanResult(text.substring(start, end), DataChangedSpanResult.SpansResult(kept))
    }

    private fun append(
        dictionary: Map<String, RichTextElement>,
        id: String,
        builder: StringBuilder,
        spans: MutableList<SpanInfo>
    ) {
        // A child id with no element is skipped.
        val element = dictionary[id] ?: return
        val block = element.tag in BLOCK_TAGS
        // Starts a block on a fresh line unless the buffer is empty or already ends in a newline.
        if (block && builder.isNotEmpty() && builder.last() != '\n') builder.append('\n')
        // The start is taken before the element's own text, so an at or anchor span covers its
        // text and all of its children's.
        val start = builder.length
        when (val property = element.property) {
            is RichTextElement.EmotionProperty -> builder.append('[').append(property.key).append(']')
            is RichTextElement.CodeProperty -> builder.append(property.content)
            is RichTextElement.CodeBlockV2Property -> builder.append(property.content)
            else -> builder.append(RichTextRenderer.textOf(element))
        }
        element.childIds.forEach { append(dictionary, it, builder, spans) }
        when (val property = element.property) {
            is RichTextElement.AtProperty -> mark(spans, start, builder.length, SpanInfo.Type.AT, property.userId)
            is RichTextElement.AnchorProperty -> mark(spans, start, builder.length, SpanInfo.Type.ANCHOR, property.href)
            else -> Unit
        }
        // The closing newline comes after the block and its children, so the next block sees it
        // and adds none.
        if (block) builder.append('\n')
    }

    private fun mark(spans: MutableList<SpanInfo>, start: Int, end: Int, type: SpanInfo.Type, value: String) {
        // Empty ranges are not recorded.
        if (start < end) spans.add(SpanInfo(start, end, type, value))
    }

    companion object {
        private val BLOCK_TAGS = setOf(
            RichTextElement.RichTextTag.PARAGRAPH, RichTextElement.RichTextTag.H1, RichTextElement.RichTextTag.H2,
            RichTextElement.RichTextTag.H3, RichTextElement.RichTextTag.H4, RichTextElement.RichTextTag.H5,
            RichTextElement.RichTextTag.H6, RichTextElement.RichTextTag.LI, RichTextElement.RichTextTag.QUOTE,
            RichTextElement.RichTextTag.CODE_BLOCK_V2
        )
        private val instance = MoveViewModel()

        @JvmStatic
        fun getInstance(): MoveViewModel = instance
    }
}
