package bubble.banner

/** What tapping the banner does: an action type and its data. */
data class BubbleBannerAction(val type: Int, val data: Map<String, String>?)
