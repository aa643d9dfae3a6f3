package com.bytedance.lark.pb.search.v2

/** One block of a result's extra info line: its icon, its pieces of text and what is put between them. */
class ExtraInfoBlock(
    val block_icon: ExtraInfoBlockIcon? = null,
    val segments: List<ExtraInfoBlockSegment>? = null,
    val segment_separator: String = "",
) {
    /** The pieces of text (none when the block has no segments). */
    val block_segments: List<ExtraInfoBlockSegment?>
        get() = segments.orEmpty()
}
