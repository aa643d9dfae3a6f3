package bubble.banner

/** Tracing data carried along with a banner. */
data class BubbleBannerExtra(
    val requestInfo: String?,
    val trackingInfo: String?,
    val popupScene: String?,
    val logExtra: Map<String, String>?,
)
