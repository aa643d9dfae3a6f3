package markdowndetail

import com.valreria.business.markdown.api.FullScreenDetailType

/**
 * What opens a markdown block's full-screen detail: the block's markdown, its code info (the
 * language of a code block), what a copy gives, whether to open on the rendered preview, and the
 * kind of block.
 */
data class MarkdownParams(
    val content: String?,
    val type: FullScreenDetailType,
    val codeInfo: String? = null,
    val copyContent: String? = null,
    val toPreview: Boolean = false,
)
