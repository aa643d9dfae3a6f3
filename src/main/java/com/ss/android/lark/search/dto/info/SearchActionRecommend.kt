package com.ss.android.lark.search.dto.info

/** An action the search recommends, shown as a row of the results. */
class SearchActionRecommend : SearchBaseInfo()
