/*
 * Converts between segment lists and an AtContent, which holds the joined text with mention and
 * link ranges by start offset. toAtContent concatenates the texts and records each mention or link
 * at its offset. toSegments sorts those ranges and fills the gaps with plain segments.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue

import android.util.Patterns
import mention.AtItemModel
import richcontent.AtContent
import richcontent.ContentSegment

/** Turns a text cell's segments into a text with its mentions and links, and back. */
object SegmentTransformer {

    /** The text with the mentions and links that [segments] make; empty for none. */
    @JvmStatic
    fun toAtContent(segments: List<SegmentModel>?): AtContent {
        val text = StringBuilder()
        val atItems = ArrayList<AtItemModel>()
        val links = ArrayList<ContentSegment>()
        segments.orEmpty().forEach { segment ->
            val start = text.length
            text.append(segment.text)
            when (segment.type) {
                SegmentModel.TYPE_MENTION -> atItems.add(
                    AtItemModel(segment.mentionType, segment.token.orEmpty(), segment.text, segment.link, start, segment.text.length)
                )
                // A link with no target of its own uses its text as the target.
                SegmentModel.TYPE_URL -> links.add(
                    ContentSegment(SegmentModel.TYPE_URL, segment.text, segment.link ?: segment.text, start)
                )
            }
        }
        return AtContent(text.toString(), atItems.toTypedArray(), links.toTypedArray())
    }

    /** The same as [toAtContent], for rendering a description. */
    @JvmStatic
    fun toRichContent(segments: List<SegmentModel>?): AtContent = toAtContent(segments)

    /** The segments of [content]: its mentions and links where they stand, plain text between. */
    @JvmStatic
    fun toSegments(content: AtContent?): List<SegmentModel> {
        val text = content?.text ?: return emptyList()
        val marks = ArrayList<Pair<Int, SegmentModel>>()
        content.rawAtItems.forEach {
            // Range text is cut with clamped bounds, so an out-of-range start or length gives
            // short or empty text rather than an exception.
            marks.add(it.start to SegmentModel(SegmentModel.TYPE_MENTION, text.safeSub(it.start, it.length), it.link, it.token, it.type))
        }
        content.contentSegments.forEach {
            marks.add(it.start to SegmentModel(SegmentModel.TYPE_URL, text.safeSub(it.start, it.text.length), it.link))
        }
        marks.sortBy { it.first }
        val result = ArrayList<SegmentModel>()
        var position = 0
        // Marks are taken in start order. A mark that starts inside an earlier one or past the
        // text is dropped: in "ab x", a mention at 0 of length 2 is kept and a link at 1 is
        // dropped.
        marks.forEach { (start, segment) ->
            if (start < position || start > text.length) return@forEach
            if (start > position) result.add(SegmentModel(text = text.substring(position, start)))
            result.add(segment)
            position = start + segment.text.length
        }
        // Text after the last mark becomes a closing plain segment; with no marks, the whole text
        // is one segment.
        if (position < text.length) result.add(SegmentModel(text = text.substring(position)))
        return result
    }

    /** [text] as one segment: a link when the whole text is a web address, else plain text. */
    @JvmStatic
    fun plainTextToSegments(text: String?): List<SegmentModel> {
        if (text.isNullOrEmpty()) return emptyList()
        // matches needs the whole string to be an address, so "see a.com" stays plain text.
        return if (Patterns.WEB_URL.matcher(text).matches()) {
            listOf(SegmentModel(SegmentModel.TYPE_URL, text, text))
        } else {
            listOf(SegmentModel(SegmentModel.TYPE_TEXT, text))
        }
    }

    private fun String.safeSub(start: Int, length: Int): String =
        substring(start.coerceIn(0, this.length), (start + length).coerceIn(0, this.length))
}
