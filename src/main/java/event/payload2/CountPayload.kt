package event.payload2

/**
 * A count in pixels that a meeting view's content style carries (an offset or a padding).
 */
data class CountPayload(val count: Int)
