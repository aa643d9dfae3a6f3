/*
 * Holds a meeting view's content style as three payloads, starting shown with offset and padding
 * at 0. Each setter swaps in a new payload object, and the offset lives in countState, which
 * setOffset and getOffset use.
 */
package event.payload2

/**
 * The content style a meeting view control hands to its host: whether the content shows, its
 * vertical offset and its padding, in pixels.
 */
class SessionState(
    var showState: ShowPayload = ShowPayload(true),
    var countState: CountPayload = CountPayload(0),
    var paddingState: CountPayload = CountPayload(0),
) {
    fun setShow(show: ShowPayload) {
        showState = show
    }

    fun setOffset(offset: CountPayload) {
        countState = offset
    }

    fun getOffset(): CountPayload = countState

    fun getPadding(): CountPayload = paddingState

    fun setPadding(padding: CountPayload) {
        paddingState = padding
    }

    /**
     * A fresh instance prints SessionState(show=true, offset=0, padding=0).
     */
    override fun toString(): String =
        "SessionState(show=${showState.isShow}, offset=${countState.count}, padding=${paddingState.count})"
}
