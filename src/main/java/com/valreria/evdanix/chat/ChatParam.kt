package com.valreria.evdanix.chat

/** What a chat page was opened with: the bot, the page it came from and its colour choice. */
open class ChatParam(
    val botId: String? = null,
    val previousPage: String? = null,
    val isUseSubscribedColor: Boolean = false,
    val currentPage: String? = null,
)
