package com.valreria.im.bean.message.block

/**
 * A block that reports a file operation the bot ran: its card header, the file's name and type
 * ("diff", "shell" or a language) and what it shows.
 */
class FileOperationBlock(
    val header: Header? = null,
    val fileName: String? = null,
    val fileType: String? = null,
    val displayContent: DisplayContent? = null,
) : Block() {
    /** The card's header: its icon in light and dark and its one-line summary. */
    class Header(val iconUrl: String? = null, val iconUrlDark: String? = null, val summary: String? = null)

    /** The diff of a "diff" block, else the operation run and its result. */
    class DisplayContent(val diff: String? = null, val operation: String? = null, val result: String? = null)
}
