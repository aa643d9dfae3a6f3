package com.ss.android.lark.search.dto.info

/** A recommended card (its results under one title), shown among the recommendations without a header. */
class SearchCardInfo(val results: List<SearchBaseInfo> = emptyList()) : SearchBaseInfo()
