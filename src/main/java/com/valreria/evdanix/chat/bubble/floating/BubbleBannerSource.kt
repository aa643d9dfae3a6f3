package com.valreria.evdanix.chat.bubble.floating

/** Who asked for a bubble banner. */
enum class BubbleBannerSource { CMD }
