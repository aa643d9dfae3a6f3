package bubble.banner

import com.valreria.evdanix.chat.bubble.floating.BubbleBannerSource
import com.valreria.evdanix.chat.bubble.floating.BubbleBannerUI

/** Everything a display needs to show one bubble banner. */
data class BubbleBannerInput(
    val source: BubbleBannerSource,
    val convId: String,
    val scene: String?,
    val ui: BubbleBannerUI,
    val messageId: String?,
    val displayConfig: BubbleBannerDisplayConfig,
    val extra: BubbleBannerExtra,
    val action: BubbleBannerAction?,
)
