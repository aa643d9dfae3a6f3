package app.text.span2

/**
 * How a message's text is laid out for its menu and actions: the message it belongs to, and whether
 * it shows in a compact row (its first line only).
 */
class MessageMenuConfig(val messageId: String?, val compact: Boolean)
