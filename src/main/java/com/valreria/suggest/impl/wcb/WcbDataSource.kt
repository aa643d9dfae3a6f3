/*
 * An immutable holder built with a required conversation id. The bot and push default to null, and
 * the two getters return them unchanged.
 */
package com.valreria.suggest.impl.wcb

/**
 * What a chat page's suggestions are drawn from: the conversation, its bot and the push (if any)
 * that opened it.
 */
class WcbDataSource(
    val conversationId: String,
    private val botId: String? = null,
    private val pushParams: PushParams? = null
) {
    /** The push that opened the chat: its content id and the URL it opened. */
    class PushParams(val pushContentId: String?, val pushOpenUrl: String?)

    fun pushParams(): PushParams? = pushParams

    fun botId(): String? = botId
}
