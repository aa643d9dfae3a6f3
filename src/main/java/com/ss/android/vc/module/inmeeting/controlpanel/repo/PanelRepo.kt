/*
 * Holds the latest merged summary state for the control panel. Writers merge partial updates under
 * a lock, while readers take the reference currently held without locking.
 */
package com.ss.android.vc.module.inmeeting.controlpanel.repo

import app.meeting.controlstate.SummaryCombinedState

/**
 * The data source of the meeting's control panel, that the bottom bar holds and hands to the
 * routers that read it ([com.ss.android.vc.meeting.module.bottombar.BottomBarControl.getPanelRepo]).
 */
class PanelRepo {
    @Volatile
    private var summaryCombined = SummaryCombinedState()

    /** The summary and AI assistant state the panel shows. */
    fun getSummaryCombined(): SummaryCombinedState = summaryCombined

    /** Takes [state]'s known values; for a null one the value held stays. */
    @Synchronized
    fun updateSummaryCombined(state: SummaryCombinedState) {
        // Synchronized so that two concurrent updates cannot both merge against the same old value
        // and lose one of them. The volatile field lets getSummaryCombined see the result.
        summaryCombined = summaryCombined.updatedWith(state)
    }
}
