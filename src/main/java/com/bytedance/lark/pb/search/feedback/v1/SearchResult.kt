package com.bytedance.lark.pb.search.feedback.v1

/** A shown search result that a feedback is about: its id and title. */
class SearchResult(val id: String, val title: String? = null)
