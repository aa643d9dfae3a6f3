/*
 * Decides, from the user's own participant record, whether a tile's control button is offered. The
 * cases are checked in a fixed order, and the first match decides.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import app.meeting.service2.UserComponentContext
import com.ss.android.vc.entity.Participant

/** Whether a meeting tile offers its control ("more") button to the user. */
object ParticipantPermissionHelper {
    /**
     * Never outside a meeting ([context] null). A shared screen or the AI's view always offers it;
     * a participant tile does when the user is the host or the tile is the user, and never while
     * the participant is still being phoned.
     */
    @JvmStatic
    @JvmOverloads
    fun canShowControl(
        context: UserComponentContext?,
        participant: Participant?,
        gridType: ParticipantControlPopupWindowViewHolder.GridType,
        isShareGrid: Boolean = false,
        isAIGrid: Boolean = false,
    ): Boolean {
        context ?: return false
        // Share and AI tiles pass before any participant check, so a null participant is fine for
        // them.
        if (isShareGrid || isAIGrid) return true
        if (participant == null || participant.isPSTNInvitation) return false
        val self = context.getParticipantManager().getSelfParticipant()
        // The host may control every tile; anyone else may control only the tile whose uniqueKey
        // matches their own.
        return self.is_host || self.uniqueKey == participant.uniqueKey
    }
}
