/*
 * Contract for filling the two top-bar containers while holding a window mode.
 */
package vc.meeting.topbar

import android.view.ViewGroup

import windowmode.WindowModeHolder

interface TopBarLayoutInitializer : WindowModeHolder {
    fun initViews(barContainer: ViewGroup?, titleContainer: ViewGroup?)
}
