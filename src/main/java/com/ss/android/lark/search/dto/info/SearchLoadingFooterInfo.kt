package com.ss.android.lark.search.dto.info

/**
 * The row at the end of a result list while more results are loading; it is no result itself.
 */
class SearchLoadingFooterInfo : SearchBaseInfo(id = "search_loading_footer")
