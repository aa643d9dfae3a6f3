/*
 * Java reads the id through getBotId; the property's getter is renamed botIdValue so the two don't
 * clash.
 */
package com.valreria.im.bean.bot

/** The bot a conversation talks to, known by its id. */
data class BotModel(@get:JvmName("botIdValue") val botId: String) : java.io.Serializable {
    fun getBotId(): String = botId
}
