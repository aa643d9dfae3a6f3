package app.paint

/**
 * A placeholder in laid-out text: its width and height as packed text units (see units.TextUnit)
 * and its vertical alignment (a PlaceholderVerticalAlign value).
 */
data class PlaceholderInfo(
    val width: Long,
    val height: Long,
    val verticalAlign: Int
)
