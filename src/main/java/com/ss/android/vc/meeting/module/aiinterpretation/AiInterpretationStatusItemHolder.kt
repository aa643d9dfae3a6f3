/*
 * Builds the status panel's AI interpretation row, labelled "AI interpretation", whose tap calls
 * the panel actions' openInterpretation directly.
 */
package com.ss.android.vc.meeting.module.aiinterpretation

import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's AI interpretation row; a tap opens the interpretation settings. */
class AiInterpretationStatusItemHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "AI interpretation") {
    override fun onTap() {
        statusPanelActions.openInterpretation()
    }
}
