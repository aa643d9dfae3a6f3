package com.valreria.im.bean.bot

/** The bot a conversation talks to, known by its id. */
data class BotModel(val botId: String) : java.io.Serializable
