package com.bytedance.lark.pb.search.sections.v1

/** The line under a section of results: its avatar, text and action. */
class SectionFooter(val avatar_key: String? = null, val text: String? = null, val action: Action? = null)
