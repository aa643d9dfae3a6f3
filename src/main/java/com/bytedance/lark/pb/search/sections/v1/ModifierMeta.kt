package com.bytedance.lark.pb.search.sections.v1

/** The span of the title a modifier marks (start and length) and the text it shows there. */
class ModifierMeta(val start: Int? = null, val length: Int? = null, val text: String? = null)
