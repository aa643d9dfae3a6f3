package chat.view

/** The data a chat view hands with a business action (a button, a card click). */
class ViewBusinessPayload(val data: Map<String, Any?> = emptyMap())
