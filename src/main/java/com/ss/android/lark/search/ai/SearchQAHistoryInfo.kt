package com.ss.android.lark.search.ai

import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** A question the user asked the search assistant before, shown among the recommendations. */
class SearchQAHistoryInfo : SearchBaseInfo()
