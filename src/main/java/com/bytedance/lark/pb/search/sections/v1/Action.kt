package com.bytedance.lark.pb.search.sections.v1

/** What tapping a section's header or footer does: the link it opens, with its extras (JSON). */
class Action(val url: String? = null, val extras: String? = null)
