package bubble.banner

/** The thread a bubble banner is anchored to; displays are matched against it by equality. */
data class BubbleBannerAnchorInfo(val threadId: String)
