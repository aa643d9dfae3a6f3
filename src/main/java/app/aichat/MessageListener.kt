package app.aichat

import com.valreria.im.bean.message.Message

/** Hears the messages of an assistant chat: sent by the user, updated with the send's result, received, ended. */
interface MessageListener {
    fun onMessageSent(message: Message)

    /** The send result of a message: the same local message id, now with the server's id. */
    fun onMessageUpdated(message: Message)

    /** An answer arrived or changed (streamed). */
    fun onMessageReceived(message: Message)

    /** An answer's stream ended and the message left the streaming list. */
    fun onMessageDeleted(message: Message)
}
