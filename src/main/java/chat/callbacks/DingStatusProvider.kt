package chat.callbacks

/** The chat callback that tells the urgent (ding) state of the chat's messages, as the read-state module is handed it. */
interface DingStatusProvider
