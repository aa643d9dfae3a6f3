package com.valreria.evdanix.utils

/** What the video detail page's events report: where it was opened from, and in which conversation. */
data class VideoDetailEventParams(
    val enterFrom: String? = null,
    val conversationId: String? = null,
)
