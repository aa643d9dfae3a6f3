/*
 * A copy-on-write list lets adds and removes run while others iterate over it. A listener added
 * twice is kept once, and all returns a copy.
 */
package app.meeting.service

import app.fragment.presenter.DisplayModeListener
import java.util.concurrent.CopyOnWriteArrayList

/** The display mode listeners added to a meeting (see MeetingInfo.addEventListener). */
class MeetingEventListeners {
    private val listeners = CopyOnWriteArrayList<DisplayModeListener>()

    fun add(listener: DisplayModeListener) {
        listeners.addIfAbsent(listener)
    }

    fun remove(listener: DisplayModeListener) {
        listeners.remove(listener)
    }

    fun all(): List<DisplayModeListener> = listeners.toList()
}
