package meeting.grid

import event.payload2.SessionState

/** Told each time the meeting's session state is bound to the grid's toolbar (the gallery shown or not). */
interface ToolbarCallback {
    fun onItemBound(data: SessionState)
}
