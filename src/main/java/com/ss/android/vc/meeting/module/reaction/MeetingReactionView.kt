/*
 * Stores what a ReactionView is told instead of drawing it, and each setter records its value for
 * later reads. showReactionList keeps appending within one meeting and starts over when the
 * meeting id changes. getCurrentReaction answers with the first of the recent keys.
 */
package com.ss.android.vc.meeting.module.reaction

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCRecentReaction
import meeting.reaction.InteractionMessage

/**
 * The reaction module's state for one meeting: the reactions shown (those with an emoji, of the
 * meeting they were sent in), the panel's columns and the recent emojis it offers first, the
 * user's role, and how opaque the reactions show.
 */
class MeetingReactionView : ReactionView {
    var columnCount = 0
        private set
    var alpha = 1f
        private set
    var role: ParticipantMeetingRole? = null
        private set
    var panelShown = false
    var meetingId: String? = null
        private set
    val shownReactions = mutableListOf<InteractionMessage>()
    var recentKeys: List<String> = emptyList()
        private set

    override fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    override fun showReactionList(messages: ArrayList<InteractionMessage>, meetingId: String?) {
        // Null ids are compared too: a first list with a null id keeps the empty list, while a
        // list from meeting "m2" after "m1" clears what "m1" showed.
        if (meetingId != this.meetingId) {
            shownReactions.clear()
            this.meetingId = meetingId
        }
        // Messages with a null or empty reaction key are skipped, and repeated messages are
        // appended again.
        shownReactions += messages.filter { !it.reactionKey.isNullOrEmpty() }
    }

    override fun addRecentReaction(recentReaction: VCRecentReaction) {
        recentKeys = recentReaction.reactionKeys
    }

    override fun onRoleChanged(role: ParticipantMeetingRole) {
        this.role = role
    }

    override fun dismissPanel() {
        panelShown = false
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun getCurrentReaction(): String? = recentKeys.firstOrNull()
}
