/*
 * A status panel row titled Countdown whose tap calls showCountdown on the panel's actions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Countdown row; a tap shows the countdown. */
class CountdownHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Countdown") {
    override fun onTap() {
        statusPanelActions.showCountdown()
    }
}
