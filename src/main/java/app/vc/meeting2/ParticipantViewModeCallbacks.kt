/*
 * Gives view-mode modules a shared participant callback that does nothing.
 */
package app.vc.meeting2

/**
 * The participant callbacks a view-mode module hears and keeps nothing of: a module whose items are
 * rebuilt from the meeting's info redoes nothing when the participants' info is refreshed.
 */
object ParticipantViewModeCallbacks {
    /**
     * Ignores its target entirely.
     */
    @JvmStatic
    fun onEmpty(target: Any) {
    }
}
