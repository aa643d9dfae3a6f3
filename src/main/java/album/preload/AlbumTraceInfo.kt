package album.preload

/** Where the album was opened from: the bot, the click and the conversation, for its events. */
class AlbumTraceInfo(
    val botId: String? = null,
    val clickFrom: String? = null,
    val conversationId: String? = null,
)
