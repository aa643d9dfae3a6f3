/*
 * Declares the reaction calls a presenter accepts: recent reactions, the participant's role,
 * reset, opacity, reaction lists and panel column layout.
 */
package reaction

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCRecentReaction
import com.ss.vc.base.platform.Symbol
import meeting.reaction.InteractionMessage
import app.accessibility3.PlatformTokenFactory

interface ReactionView {

    companion object {
        /**
         * One shared symbol with a fixed tag, available to every implementer.
         */
        val logger: Symbol = PlatformTokenFactory.create("VC.IReactionModel")
    }

    fun addRecentReaction(recentreaction: VCRecentReaction)

    fun setMeetingRole(pmr: ParticipantMeetingRole)

    fun reset()

    fun setAlpha(alpha: Float)

    fun showReactions(data: ArrayList<InteractionMessage>, maxEmojiCount: Int)

    fun setPanelState(columnCount: Int)
}
