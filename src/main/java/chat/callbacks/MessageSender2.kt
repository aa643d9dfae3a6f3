package chat.callbacks

/** The chat callback that sends the chat's messages, as the read-state module is handed it. */
interface MessageSender2
