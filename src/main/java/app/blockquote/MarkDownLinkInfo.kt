/*
 * Holds one markdown link, with all four values nullable; the properties are private, so they are
 * read only through the explicit getters.
 */
package app.blockquote

/** A link in rendered markdown: its text, URL and where it stands in the text (end exclusive). */
data class MarkDownLinkInfo(
    private val linkText: String?,
    private val linkUrl: String?,
    private val startIndex: Int?,
    private val endIndex: Int?,
) {
    fun getLinkText(): String? = linkText

    fun getLinkUrl(): String? = linkUrl

    fun getStartIndex(): Int? = startIndex

    fun getEndIndex(): Int? = endIndex
}
