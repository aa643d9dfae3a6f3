package chat.conversation

/** A chat screen that knows its conversation. */
interface ChatContext2 {
    val conversationId: String?
}
