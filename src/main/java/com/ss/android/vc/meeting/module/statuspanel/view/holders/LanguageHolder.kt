/*
 * A status panel row titled Interpretation whose tap calls openInterpretation on the panel's
 * actions.
 */
package com.ss.android.vc.meeting.module.statuspanel.view.holders

import android.content.Context
import statuspanel.StatusPanelActions

/** The status panel's Interpretation row; a tap opens the interpretation settings. */
class LanguageHolder(context: Context, statusPanelActions: StatusPanelActions) :
    HolderView(context, statusPanelActions, "Interpretation") {
    override fun onTap() {
        statusPanelActions.openInterpretation()
    }
}
