/*
 * A status panel row titled Livestream whose tap calls openLiveSettings on the panel's actions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Livestream row; a tap opens the live settings. */
class LivestreamHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Livestream") {
    override fun onTap() {
        statusPanelActions.openLiveSettings()
    }
}
