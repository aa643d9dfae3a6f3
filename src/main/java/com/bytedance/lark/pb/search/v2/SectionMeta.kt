package com.bytedance.lark.pb.search.v2

import com.bytedance.lark.pb.search.sections.v1.SectionFooter
import com.bytedance.lark.pb.search.sections.v1.SectionHeader

/** A section of results: its id, header, footer, items and extras (JSON). */
class SectionMeta(
    val id: String? = null,
    val header: SectionHeader? = null,
    val footer: SectionFooter? = null,
    val items: List<SearchResult>? = null,
    val extras: String? = null,
)
