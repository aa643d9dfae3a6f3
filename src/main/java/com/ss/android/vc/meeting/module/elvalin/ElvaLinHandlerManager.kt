package com.ss.android.vc.meeting.module.elvalin

import app.fragment.presenter.MeetingSession
import java.util.LinkedHashMap

/**
 * The busy-line rings that show: one per calling meeting, each over the meeting it interrupts
 * (its [ElvaLinMeetingView.BottomBarListener]). While a ring shows in a window, that window's
 * bars are hidden; when the rings go, the bars come back.
 */
class ElvaLinHandlerManager private constructor() {
    private val rings = LinkedHashMap<MeetingSession, ElvaLinMeetingView.BottomBarListener>()

    /** Whether a ring shows for the calling meeting [session]. */
    @Synchronized
    fun hasShowElvaLin(session: MeetingSession?): Boolean = session != null && rings.containsKey(session)

    /** Shows the ring of the calling meeting [session] over the meeting of [listener]. */
    @Synchronized
    fun showElvaLin(session: MeetingSession, listener: ElvaLinMeetingView.BottomBarListener) {
        rings[session] = listener
    }

    /** The ring shows in the current window and/or the other one: the bars hide where it shows. */
    fun refreshAllOnPermChanged(currentWindowShow: Boolean, otherWindowShow: Boolean) {
        listeners().forEach { it.refreshBottomBar(!currentWindowShow, !otherWindowShow) }
    }

    /** Takes every ring down and gives the meetings their bars back. */
    fun releaseAllViews() {
        val listeners = listeners()
        synchronized(this) { rings.clear() }
        listeners.forEach { it.refreshBottomBar(true, true) }
    }

    @Synchronized
    private fun listeners(): List<ElvaLinMeetingView.BottomBarListener> = rings.values.toList()

    companion object {
        private val INSTANCE = ElvaLinHandlerManager()

        @JvmStatic
        fun getInstance(): ElvaLinHandlerManager = INSTANCE
    }
}
