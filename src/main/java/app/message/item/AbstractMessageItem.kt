package app.message.item

/**
 * An item of the message list: the state that a list row's frame is bound to.
 */
abstract class AbstractMessageItem
