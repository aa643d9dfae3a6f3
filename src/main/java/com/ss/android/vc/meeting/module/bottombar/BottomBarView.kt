/*
 * Declares show and hide switches for the bottom bar and its quick-action bar.
 */
package com.ss.android.vc.meeting.module.bottombar

/** The bottom bar of a meeting's screen and its quick-action bar, shown or hidden. */
interface BottomBarView {
    fun setBottomBarVisible(visible: Boolean)

    fun setQuickActionBarVisible(visible: Boolean)
}
