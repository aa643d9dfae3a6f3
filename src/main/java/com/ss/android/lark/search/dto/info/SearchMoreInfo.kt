package com.ss.android.lark.search.dto.info

/** The "more" row at the end of a result section; it is no result itself. */
class SearchMoreInfo : SearchBaseInfo()
