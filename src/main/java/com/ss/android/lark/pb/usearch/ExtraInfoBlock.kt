/*
 * Groups an optional icon with the text segments of one block, set through Builder; unset fields
 * stay null.
 */
package com.ss.android.lark.pb.usearch

/** One block of a result's extra info line: its icon and pieces of text. */
class ExtraInfoBlock private constructor(b: Builder) {
    val block_icon: ExtraInfoBlockIcon? = b.block_icon
    /**
     * Holds the Builder's list reference, not a copy, and may be null as well as empty.
     */
    val segments: List<ExtraInfoBlockSegment>? = b.segments

    class Builder {
        var block_icon: ExtraInfoBlockIcon? = null
        fun block_icon(block_icon: ExtraInfoBlockIcon?) = apply { this.block_icon = block_icon }
        var segments: List<ExtraInfoBlockSegment>? = null
        fun segments(segments: List<ExtraInfoBlockSegment>?) = apply { this.segments = segments }

        fun build() = ExtraInfoBlock(this)
    }
}
