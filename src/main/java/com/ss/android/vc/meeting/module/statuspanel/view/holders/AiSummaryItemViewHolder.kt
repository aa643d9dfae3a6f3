/*
 * A status panel row titled AI summary; its tap only asks the panel to refresh itself through
 * StatusPanelActions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's AI summary row; a tap refreshes the panel. */
class AiSummaryItemViewHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "AI summary") {
    override fun onTap() {
        statusPanelActions.refreshPanel()
    }
}
