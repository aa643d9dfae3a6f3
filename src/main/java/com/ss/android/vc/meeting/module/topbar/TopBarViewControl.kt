/*
 * Applies the controller's visible flag to the bar's view, but only when updateVisibility is
 * called.
 */
package com.ss.android.vc.meeting.module.topbar

import android.view.View

/** The meeting top bar's view: shown while its controller is visible, hidden otherwise. */
class TopBarViewControl(private val controller: TopBarController, private val topBarView: View) {
    /** Shows or hides the top bar as its controller says. */
    fun updateVisibility() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        topBarView.visibility = if (controller.isControllerVisible()) View.VISIBLE else View.GONE
    }
}
