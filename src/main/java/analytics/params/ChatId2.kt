/*
 * The single shared instance serves as a factory: ChatId2.instance.of(id) returns a new parameter
 * that reports id under chat_id.
 */
package analytics.params

import analytics.HitPointParam

/**
 * The chat id parameter of an analytics event.
 */
class ChatId2 private constructor(override val value: String) : HitPointParam {
    override val key: String = "chat_id"

    fun of(chatId: String): HitPointParam = ChatId2(chatId)

    companion object {
        @JvmField
        val instance = ChatId2("")
    }
}
