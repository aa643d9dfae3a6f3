package com.ss.android.lark.search.dto.info

/** The list of the search history's entries, shown as one row of the recommendations. */
class SearchHistoryListInfo(val histories: List<SearchInfoHistory> = emptyList()) : SearchBaseInfo()
