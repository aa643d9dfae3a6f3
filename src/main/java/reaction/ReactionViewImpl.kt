/*
 * Forwards each ReactionView call to the meeting's reaction view from the module manager, under
 * other names such as reset to dismissPanel and setMeetingRole to onRoleChanged. That target is
 * fetched once at construction, so the meeting and its module manager must already exist by then.
 */
package reaction

import vc.meeting.base.MeetingComponentPresenter
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VCRecentReaction
import meeting.reaction.InteractionMessage
import app.meeting.service2.ExtendedServiceRegistry

class ReactionViewImpl constructor(component: ExtendedServiceRegistry, model: ReactionModel) : MeetingComponentPresenter<ReactionModel, Any>(component, model), ReactionView {

    private val reactionModule: com.ss.android.vc.meeting.module.reaction.ReactionView = component.getMeeting().getModuleManager().getReactionView()

    override fun setPanelState(columnCount: Int) {
        reactionModule.setColumnCount(columnCount)
    }


    override fun showReactions(data: ArrayList<InteractionMessage>, maxEmojiCount: Int) {
        // The meeting id is read from the component on each call, so the list is tagged with
        // whichever meeting is current at that moment.
        reactionModule.showReactionList(data, getComponent().getMeeting().getMeetingId())
    }

    override fun addRecentReaction(recentReaction: VCRecentReaction) {
        reactionModule.addRecentReaction(recentReaction)
    }

    override fun setMeetingRole(pmr: ParticipantMeetingRole) {
        reactionModule.onRoleChanged(pmr)
    }

    override fun reset() {
        // Reset here only dismisses the panel and clears nothing else in this class.
        reactionModule.dismissPanel()
    }

    override fun setAlpha(alpha: Float) {
        reactionModule.setAlpha(alpha)
    }
}
