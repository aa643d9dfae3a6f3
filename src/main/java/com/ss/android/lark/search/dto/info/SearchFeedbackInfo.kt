package com.ss.android.lark.search.dto.info

import com.bytedance.lark.pb.search.feedback.v1.SearchResult

/**
 * The row that asks the user for feedback on the results; it is no result itself. It carries the
 * search the results came from (query, end, session, impression id), the results shown, and whether
 * the row shows.
 */
class SearchFeedbackInfo(
    var query: String = "",
    var end: Int = 0,
    var session: String? = null,
    var imprId: String? = null,
    var results: List<SearchResult> = emptyList(),
    var show: Boolean = true,
) : SearchBaseInfo()
