package com.ss.android.lark.chat.entity.message

/** Names a message: its id and the chat it is in. */
data class MessageIdentity(val messageId: String?, val chatId: String?)
