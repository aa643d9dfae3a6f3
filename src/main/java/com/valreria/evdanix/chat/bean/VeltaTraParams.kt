package com.valreria.evdanix.chat.bean

/**
 * The parameters of a conversation's request, kept with its trace: the push that opened the chat
 * (its content id) and the bot's advertised schema, when there are any.
 */
class VeltaTraParams(
    val pushContentId: String? = null,
    val ugAdvertiseSchema: String? = null
)
