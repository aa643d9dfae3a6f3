package com.ss.android.lark.general.search.fragment.common.recommend

/** The state of a recommendation list, handed to the data source that fills it. */
open class RecommendListViewModel
