package app.search

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** What a search picker shows: the query typed and the results found for it. */
class SearchState(
    val query: String = "",
    val results: List<SearchBaseInfo> = emptyList(),
)
