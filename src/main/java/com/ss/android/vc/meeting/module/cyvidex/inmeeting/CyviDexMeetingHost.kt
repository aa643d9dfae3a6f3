package com.ss.android.vc.meeting.module.cyvidex.inmeeting

import meeting.panel.RoomsControlMeetingControlListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A meeting joined from a room, as its rooms controls see it: the meeting's number, whether it is
 * sharing, whether the rooms panel shows and the camera is on; the controls' listeners hear the
 * meeting screen's state ([listeners]).
 */
open class CyviDexMeetingHost(
    private var meetingNumber: String? = null,
) {
    private val reactionListeners = CopyOnWriteArrayList<RoomsControlMeetingControlListener>()

    var sharing = false
    var roomsShowing = false
    var cameraOn = false

    /** The panel shown by [showPanelView]; null while none shows. */
    var shownPanel: Any? = null
        private set

    /** Whether the room left the meeting's audio ([dismiss]). */
    var dismissed = false
        private set

    val listeners: List<RoomsControlMeetingControlListener>
        get() = reactionListeners

    fun getMeetingNumber(): String? = meetingNumber

    fun setMeetingNumber(number: String?) {
        meetingNumber = number
    }

    fun isSharing(): Boolean = sharing

    fun isRoomsShowing(): Boolean = roomsShowing

    fun isCameraOn(): Boolean = cameraOn

    /** The room's microphone was tapped: the room leaves the meeting's audio. */
    open fun dismiss() {
        dismissed = true
    }

    /** Shows the rooms panel ([panel], or the default one for null). */
    open fun showPanelView(panel: Any?) {
        shownPanel = panel ?: DEFAULT_PANEL
    }

    fun addReactionListener(listener: RoomsControlMeetingControlListener) {
        reactionListeners.addIfAbsent(listener)
    }

    fun removeReactionListener(listener: RoomsControlMeetingControlListener) {
        reactionListeners.remove(listener)
    }

    companion object {
        const val DEFAULT_PANEL = "rooms_control"
    }
}
