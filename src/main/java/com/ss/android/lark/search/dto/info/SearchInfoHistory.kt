package com.ss.android.lark.search.dto.info

/** One entry of the search history, shown as a row of the recommendations. */
class SearchInfoHistory : SearchBaseInfo()
