/*
 * The calls a presenter makes on the reaction display: layout (column count, alpha), content
 * (reaction list, recent reactions, role) and closing the panel, plus one read of the current
 * emoji. MeetingReactionView implements it by storing each value.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCRecentReaction
import meeting.reaction.InteractionMessage

/**
 * The meeting's reaction module as its presenters drive it: the reactions shown over the meeting,
 * the reaction panel, and the emoji this user shows now.
 */
interface ReactionView {
    fun setColumnCount(columnCount: Int)

    /** Shows the reactions sent in the meeting [meetingId]. */
    fun showReactionList(messages: ArrayList<InteractionMessage>, meetingId: String?)

    fun addRecentReaction(recentReaction: VCRecentReaction)

    fun onRoleChanged(role: ParticipantMeetingRole)

    fun dismissPanel()

    fun setAlpha(alpha: Float)

    /** The emoji key this user shows now (the latest sent); null before any. */
    fun getCurrentReaction(): String?
}
