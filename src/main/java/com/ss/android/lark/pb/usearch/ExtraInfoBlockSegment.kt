/*
 * Pairs one text piece with its kind, made through Builder, with both fields null unless set.
 */
package com.ss.android.lark.pb.usearch

/** One piece of an extra info line: its highlighted text and what the text is. */
class ExtraInfoBlockSegment private constructor(b: Builder) {
    val type: SegmentTextType? = b.type
    val text_highlighted: String? = b.text_highlighted

    enum class SegmentTextType(val value: Int) {
        PLAIN_TEXT(0), TIMESTAMP(1);

        companion object {
            /**
             * Maps the server's number back to a kind: 1 gives TIMESTAMP, while a number outside 0
             * and 1 gives null rather than PLAIN_TEXT.
             */
            @JvmStatic
            fun fromValue(value: Int): SegmentTextType? = entries.firstOrNull { it.value == value }
        }
    }

    class Builder {
        var type: SegmentTextType? = null
        fun type(type: SegmentTextType?) = apply { this.type = type }
        var text_highlighted: String? = null
        fun text_highlighted(text_highlighted: String?) = apply { this.text_highlighted = text_highlighted }

        fun build() = ExtraInfoBlockSegment(this)
    }
}
