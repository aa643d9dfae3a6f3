package chat.view

/** The state of a chat's message list that its cells read: whether messages are being selected. */
class MessageListState2 {
    var isInSelectMode: Boolean = false
}
