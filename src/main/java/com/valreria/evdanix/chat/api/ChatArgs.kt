package com.valreria.evdanix.chat.api

/** What a chat list was opened for: the unique key of its chat page. */
data class ChatArgs(val chatUniqueKey: String?)
