package com.valreria.evdanix.chat.bubble.floating

/** The texts and style a bubble banner shows. */
data class BubbleBannerUI(
    val style: BubbleBannerStyle,
    val title: String?,
    val deeplinkTail: String?,
    val content: String?,
    val buttonTitle: String?,
)
