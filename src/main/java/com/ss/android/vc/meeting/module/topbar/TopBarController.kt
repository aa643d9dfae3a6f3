/*
 * Holds the top bar's shown flag, which TopBarViewControl reads to set the view, and the bar's
 * status-bar state.
 */
package com.ss.android.vc.meeting.module.topbar

import com.ss.android.vc.meeting.module.topbar.statusbar.MeetingStatusBar

/** The meeting's top bar: whether it shows, and its status bar. */
class TopBarController {
    val statusBar = MeetingStatusBar()

    /**
     * Volatile, so a flag set on another thread is seen at the next read.
     */
    @Volatile
    private var visible = true

    fun setControllerVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isControllerVisible(): Boolean = visible
}
