package app.callback2

import message.item.MessageItem2

/** Takes the events of a chat's message cells: a tap on a message's content (its image, audio or file). */
interface ChatMessageListener {
    /**
     * The star projection accepts a cell item of any content type.
     */
    fun onContentClick(item: MessageItem2<*>)
}
