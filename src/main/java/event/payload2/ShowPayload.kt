package event.payload2

/**
 * Whether a meeting view's content (the gallery) shows.
 */
data class ShowPayload(val isShow: Boolean)
