/*
 * A status panel row titled Transcribe whose tap only refreshes the panel.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Transcribe row; a tap refreshes the panel. */
class TranscribeHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Transcribe") {
    override fun onTap() {
        statusPanelActions.refreshPanel()
    }
}
