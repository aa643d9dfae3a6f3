package com.bytedance.lark.pb.search.v2

/** One block of a result's extra info line: its icon and its pieces of text. */
class ExtraInfoBlock(val block_icon: ExtraInfoBlockIcon? = null, val segments: List<ExtraInfoBlockSegment>? = null)
