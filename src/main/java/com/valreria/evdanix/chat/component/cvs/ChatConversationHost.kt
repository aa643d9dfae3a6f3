package com.valreria.evdanix.chat.component.cvs

import com.valreria.im.bean.bot.BotModel

/** The conversation a chat page shows, as its cells see it: the bot it talks to, once known. */
class ChatConversationHost(var botModel: BotModel? = null)
