package app.markdown2

/**
 * How a markdown code view lays its blocks out: text before code, equal gaps between blocks, and the
 * background colour and corner radius of its image and code blocks ([needUseOriginRadius]: the
 * radius as given, not scaled to the block).
 */
data class MarkdownCodeViewUIConfig(
    val showTextFirst: Boolean = false,
    val equalPaddingBetweenBlock: Boolean = false,
    val imageBackgroundColor: Int = 0,
    val imageCornerRadius: Float = 0f,
    val needUseOriginRadius: Boolean = false,
)
