package com.ss.android.lark.search.dto.info

/** The row of actions the search recommends, shown among the recommendations without a header. */
class SearchActionRecommendInfo(val actions: List<SearchActionRecommend> = emptyList()) : SearchBaseInfo()
