package com.ss.android.lark.search.dto

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** One page of a search's answer: the results, whether more follow and the token to ask for them. */
class SearchResponse(
    val results: List<SearchBaseInfo> = emptyList(),
    val hasMore: Boolean = false,
    val continueToken: String = "",
)
