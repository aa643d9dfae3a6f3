package com.bytedance.ee.bear.wikiv2.searchv2

/** Where a wiki search result or link leads: the space and the page token, with the page's title. */
data class EldeVikNavigationData(
    val spaceId: String?,
    val wikiToken: String?,
    val title: String? = null,
    val openFrom: String? = null
)
