package com.ss.android.vc.meeting.module.cyvidex

/** Whether the meeting runs in a room (rooms enabled) and whether its guide bubble was dismissed. */
object CyviDexHelper {
    @Volatile
    private var roomsEnabled = false

    @Volatile
    private var bubbleDismissed = false

    @JvmStatic
    fun isRoomsEnabled(): Boolean = roomsEnabled

    @JvmStatic
    fun setRoomsEnabled(enabled: Boolean) {
        roomsEnabled = enabled
    }

    @JvmStatic
    fun markBubbleDismissed() {
        bubbleDismissed = true
    }

    @JvmStatic
    fun isBubbleDismissed(): Boolean = bubbleDismissed
}
