/*
 * Callbacks for a message's share flow in a chat: receipt, forwarding, outcome and completed
 * share.
 */
package share2

import com.valreria.im.bean.message.Message

interface ShareReporter {
    fun onReceive(message: Message, chatId: String)

    fun onForward(
        chatId: String,
        message: Message,
        forwardMessage: Message,
        engineId: String,
        botId: String
    )

    fun onResult(
        chatId: String,
        isSuccess: Boolean,
        message: Message
    )

    fun onMessageShared(
        chatId: String,
        message: Message
    )

    /**
     * Defaults to false, so an implementation must override it for a message to count as
     * shareable.
     */
    fun isShareable(
        message: Message
    ): Boolean {
        return false
    }
}
