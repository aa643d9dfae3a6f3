package com.bytedance.lark.pb.search.v2

/** What shows when a result's tag is held: a title and content. */
class TagHover(val title: String? = null, val content: String? = null)
