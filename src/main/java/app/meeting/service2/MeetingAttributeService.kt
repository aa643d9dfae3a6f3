/*
 * Exposes the meeting's current display mode by reading it from the session on each access, so
 * nothing is cached here.
 */
package app.meeting.service2

import app.fragment.presenter.MeetingSession
import com.ss.vc.meeting.framework.meeting.DisplayMode
import java.lang.ref.WeakReference

/** The meeting's attributes that its modules read, such as how it is shown now. */
class MeetingAttributeService(session: MeetingSession) {
    /**
     * Held weakly, so this service does not keep the session reachable; reads return null once it
     * is collected.
     */
    private val sessionRef = WeakReference(session)

    /** The full page, a floating window or the fast entry; null once the session is gone. */
    val displayMode: DisplayMode?
        get() = sessionRef.get()?.displayMode

    companion object {
        @JvmField
        val HOLDER = ServiceHolder(MeetingAttributeService::class.java)
    }
}
