/*
 * A status panel row titled Minutes whose tap only refreshes the panel.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Minutes row; a tap refreshes the panel. */
class MinutesHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Minutes") {
    override fun onTap() {
        statusPanelActions.refreshPanel()
    }
}
