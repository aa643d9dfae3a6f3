package bubble.banner

/** When a banner shows and goes, for how many seconds, and its priority. */
data class BubbleBannerDisplayConfig(
    val showTiming: Int,
    val dismissTiming: Int,
    val duration: Long,
    val keepOnLeave: Boolean,
    val keepPolicy: Int,
    val priority: Int,
)
