package com.bytedance.lark.pb.search.sections.v1

/** A section's title line: its title and marks on it, its avatar and action. */
class SectionHeader(
    val title: String? = null,
    val avatar_key: String? = null,
    val avatar_url: String? = null,
    val action: Action? = null,
    val title_modifiers: List<Modifier>? = null,
)
