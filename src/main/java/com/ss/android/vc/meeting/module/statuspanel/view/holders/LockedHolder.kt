/*
 * A status panel row titled Meeting locked; its tap calls resumeRecording on the panel's actions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Meeting locked row; a tap unlocks the meeting. */
class LockedHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Meeting locked") {
    override fun onTap() {
        statusPanelActions.resumeRecording()
    }
}
