package chatconfig

/** The chat settings a tenant gives its members. */
interface ChatConfig
