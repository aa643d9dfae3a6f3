package sandwich

/**
 * Where the page puts a sandwiched platform view: its page bounds and the page's scroll, compared
 * by value.
 */
data class SandwichRect(
    val left: Int = 0,
    val top: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val scrollX: Int = 0,
    val scrollY: Int = 0
)
