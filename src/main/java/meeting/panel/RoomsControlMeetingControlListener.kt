/*
 * Callback interface in which each single-value method reports one piece of screen state, and
 * notifyAllState hands over all six at once.
 */
package meeting.panel

/**
 * Hears the meeting screen's state that the rooms control float keeps clear of: the top and bottom
 * limits, the float container's bottom margin, the bottom bar, the keyboard, the subtitles and
 * full-screen pages.
 */
interface RoomsControlMeetingControlListener {
    /** The top limit (px) the float keeps below. */
    fun onPageSelected(topLimit: Int)

    /** The keyboard showed or hid. */
    fun onMicToggled(shown: Boolean)

    /** The subtitles turned on or off. */
    fun onCameraToggled(isOn: Boolean)

    /**
     * Carries in one call the values the other callbacks report one at a time: the limits and
     * margin in pixels, and the flags for the bottom bar, keyboard and full-screen page.
     */
    fun notifyAllState(
        topLimit: Int,
        bottomLimit: Int,
        floatContainerBottomMargin: Int,
        isBottomBarExpanded: Boolean,
        isKeyboardShown: Boolean,
        isFullScreenPage: Boolean,
    )

    /** The bottom limit (px) the float keeps above. */
    fun onVolumeChanged(bottomLimit: Int)

    /** The float container's bottom margin (px). */
    fun onProgressChanged(bottomMargin: Int)

    /** A full-screen page opened or closed. */
    fun onListenOnly(isFullScreenPage: Boolean)

    /** The bottom bar expanded or folded. */
    fun onRecordingChanged(isExpand: Boolean)
}
