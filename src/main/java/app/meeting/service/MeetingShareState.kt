/*
 * Asks the session each time, so the answer follows the session's current share; a null session
 * counts as not sharing.
 */
package app.meeting.service

import app.fragment.presenter.MeetingSession

/** Whether a meeting's screen is shared: it is while the session holds a screen share. */
class MeetingShareState(private val session: MeetingSession?) {
    fun isSharing(): Boolean = session?.getScreenShareInfo() != null
}
