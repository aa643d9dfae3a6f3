package com.ss.android.lark.search.dto.info

/**
 * The extra lines a search result shows below its subtitle, in order.
 */
class ExtraInfoSummary(val extraInfos: MutableList<String>)
