package chat.message3

/** A message's content of one kind, held for the views and actions that show it. */
open class MessageBase<T>(val content: T)
