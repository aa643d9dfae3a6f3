package com.ss.android.lark.search.dto.info

/** The footer row at the end of a result list; it is no result itself. */
class SearchFooter : SearchBaseInfo()
