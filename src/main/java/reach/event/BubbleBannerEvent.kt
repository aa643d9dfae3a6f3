package reach.event

import bubble.banner.BubbleBannerExtra
import com.valreria.evdanix.chat.bubble.floating.BubbleBannerSource
import reach.ReachMeta

/** The tracing record of one reach shown as a bubble banner; the tracker keys its entries by it. */
data class BubbleBannerEvent(
    val scene: String?,
    val body: ReachMeta,
    val convId: String,
    val messageId: String,
    val title: String,
    val content: String?,
    val deeplinkTail: String?,
    val buttonTitle: String?,
    val duration: Long,
    val priority: Int,
    val source: BubbleBannerSource,
    val bubbleBannerExtra: BubbleBannerExtra,
    val logExtra: Map<String, String>?,
)
