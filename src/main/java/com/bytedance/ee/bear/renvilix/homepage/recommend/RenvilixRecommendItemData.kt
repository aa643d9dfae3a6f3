package com.bytedance.ee.bear.renvilix.homepage.recommend

/**
 * One recommended content of the tables' home page as the feed shows it: the content, the request
 * that brought it and where it sits in the feed, how its cover loaded, whether it is hot or new, and
 * when it was first shown (0 until shown).
 */
data class RenvilixRecommendItemData(
    var contentId: String? = null,
    var contentUrl: String? = null,
    var title: String? = null,
    var requestId: String? = null,
    var requestRankFirst: Int = 0,
    var allPositionIndex: Int = 0,
    var positionIndex: Int = 0,
    var coverLoadState: String? = null,
    var isRefresh: Boolean = false,
    var isHot: Boolean = false,
    var isNew: Boolean = false,
    var showTimestamp: Long = 0L,
)
