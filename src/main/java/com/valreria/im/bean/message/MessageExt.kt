package com.valreria.im.bean.message

/** The chat the message belongs to, from its ext; null when it names none. */
fun Message.getChatId(): String? = ext?.get("chat_id")

/** "1" when a general agent answered the message, from its ext; null when it says nothing. */
fun Message.getGeneralAgent(): String? = ext?.get("is_general_agent")
