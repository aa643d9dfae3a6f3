package app.chat.image

/** An image shown in the chat's image viewer: its key and the message it belongs to. */
data class ImageItemInfo(val imageKey: String, val messageId: String?)
