package app.richtext.listeners

/** What an image in rich text came from: its key and the urls it may be fetched from. */
class ExtraPayload2 @JvmOverloads constructor(
    @JvmField val key: String?,
    @JvmField val urls: List<String> = emptyList(),
)
