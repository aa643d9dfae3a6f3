/*
 * Wraps a message and its typed content with mutable display flags that the list sets. The deleted
 * state and the thread role are read from the message on each access, so they follow changes to
 * that message.
 */
package message.item

import com.ss.android.lark.chat.entity.message.Message

/**
 * A message as a chat list shows it: the message, its content of type [T] (the content's class
 * picks the row that shows it), and how the row shows it (urgent, recalled, refreshed, with its
 * quote, its reactions and track info).
 */
open class MessageItem2<T : Any>(val message: Message, val content: T) {
    /** The row is drawn again even where its content is the same. */
    var isRefreshNeeded: Boolean = false

    var isUrgent: Boolean = false

    /** The message is outside the sequence the list has loaded. */
    var isSeqUnbounded: Boolean = false

    var isRecalled2: Boolean = false

    var isQuoteVisible: Boolean = false

    /** The reactions on the message. */
    var reactions: List<Any>? = null

    /** The analytics info the row reports with. */
    var trackInfo: Any? = null

    val isDeleted2: Boolean
        get() = message.status == Message.Status.DELETED

    val threadMessageType: Message.ThreadMessageType
        get() = message.threadMessageType

    /**
     * True only for the thread root type; any other thread message type gives false.
     */
    val isThreadRootMessage: Boolean
        get() = message.threadMessageType == Message.ThreadMessageType.THREAD_ROOT_MESSAGE
}
