package chat.textloading

/**
 * What a reply's text-loading block shows: its text, the message and the block's index among the
 * message's blocks, the icon (light and dark), and whether the loading is of scene 4 or scene 2.
 */
data class ReplyTextLoadingVMData(
    val text: String?,
    val messageId: String?,
    val blockIndex: Int?,
    val iconUrl: String?,
    val iconUrlDark: String?,
    val isScene4: Boolean,
    val isScene2: Boolean,
)
