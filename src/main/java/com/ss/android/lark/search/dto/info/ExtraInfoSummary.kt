package com.ss.android.lark.search.dto.info

import com.bytedance.lark.pb.search.v2.ExtraInfoBlock

/**
 * The extra lines a search result shows below its subtitle, in order: as plain texts, and as the
 * blocks the search answered (pieces of text, with times to format).
 */
class ExtraInfoSummary @JvmOverloads constructor(
    val extraInfos: MutableList<String>,
    val extraInfoList: List<ExtraInfoBlock>? = null,
)
