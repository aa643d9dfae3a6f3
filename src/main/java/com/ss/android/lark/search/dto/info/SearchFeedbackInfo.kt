package com.ss.android.lark.search.dto.info

/** The row that asks the user for feedback on the results; it is no result itself. */
class SearchFeedbackInfo : SearchBaseInfo()
