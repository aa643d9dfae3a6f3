/*
 * A status panel row titled Recording whose tap calls openRecordSettings on the panel's actions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Recording row; a tap opens the record settings. */
class RecordingItemViewHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Recording") {
    override fun onTap() {
        statusPanelActions.openRecordSettings()
    }
}
