/*
 * Builds a screen with a live meeting session and a reaction button, then opens a phone or pad
 * reaction panel on each tap. open creates the meeting and the local participant once per screen.
 * show builds a new panel from all emoji plus the reaction view's recent keys. Its listeners write
 * back into that view and into the participant's condition info.
 */
package reaction.panel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.newemoji.emoji_panel.DefaultEmojiPanelData
import com.ss.android.lark.newemoji.larkemoji.LarkEmojiSource
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantSettings
import com.ss.android.vc.entity.VCRecentReaction
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.reaction.MeetingReactionView
import meeting.MeetingSessionImpl
import meeting.MeetingSessionManager

/**
 * A meeting that this device takes part in, with its reaction button: a tap opens the reaction panel
 * (the phone's drop-down or the pad's anchored popup). A reaction sent from it becomes the meeting's
 * latest recent reaction; raising the hand or stepping away sets this participant's status.
 */
object ReactionPanelScreens {
    fun phone(activity: LauncherActivity) = open(activity, pad = false)

    fun pad(activity: LauncherActivity) = open(activity, pad = true)

    private fun open(activity: LauncherActivity, pad: Boolean) {
        val frame = FrameLayout(activity)
        activity.showView(frame)
        // The session is cast to its implementation so that show can reach its participant and
        // reaction modules.
        val meeting = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "reaction-panel"; type = VideoChat.Type.MEET
        }) as MeetingSessionImpl
        meeting.setIdle(false)
        val self = Participant().apply {
            id = "me"; userId = "me"
            // Set here because the status listener writes the hands-up and step-away flags into
            // it.
            participantSettings.conditionEmojiInfo = ParticipantSettings.ConditionEmojiInfo()
        }
        meeting.getParticipantModule().getParticipantStore().setLocalParticipant(self)
        val button = Button(activity).apply { id = R.id.reaction_button; setText(R.string.reaction_button) }
        frame.addView(button, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Each tap builds and shows a new panel anchored to the button.
        button.setOnClickListener { show(activity, meeting, it, self, pad) }
    }

    private fun show(activity: LauncherActivity, meeting: MeetingSessionImpl, anchor: View, self: Participant, pad: Boolean) {
        val reactions = meeting.getReactionModule().getReactionView() as MeetingReactionView
        val all = DefaultEmojiPanelData.EmojiGroupData(DefaultEmojiPanelData.Type.DEFAULT, "", null, LarkEmojiSource.keys.map(LarkEmojiSource::getEmoji))
        // The whole list combines one default group of every emoji key with the reaction view's
        // recent keys.
        val items = BaseReactionPanelFacade.buildWholeReactionList(DefaultEmojiPanelData(listOf(all)), reactions.recentKeys, LarkEmojiSource.keys)
        // lateinit because the listeners below refer to panel before it is assigned. They run only
        // after build has assigned it.
        lateinit var panel: BaseReactionPanelFacade
        val sent = object : ReactionClickListener {
            override fun onReactionClicked(view: View, reaction: String, selected: Boolean, clickCount: Int) {
                // The picked key goes first and distinct drops its older copy: with recent [b, a],
                // picking a gives [a, b, a], then [a, b].
                reactions.addRecentReaction(VCRecentReaction((listOf(reaction) + reactions.recentKeys).distinct()))
            }

            override fun onReactionSettled(view: View, reaction: String, selected: Boolean, clickCount: Int) {
                panel.dismissPanel()
            }

            override fun onReset() {}
        }
        val status = object : StatusReactionListener {
            override fun onQuickLeaveChanged(isQuickLeave: Boolean) {
                self.participantSettings.conditionEmojiInfo.isStepUp = isQuickLeave
            }

            override fun onHandsUpChanged(isHandsUp: Boolean, currentKey: String?, switchKey: Boolean) {
                // Stores both the raised state and the hand emoji's key, then shows the same state
                // in the open panel.
                self.participantSettings.conditionEmojiInfo.apply { this.isHandsUp = isHandsUp; handsUpEmojiKey = currentKey }
                panel.updateHandsUpState(isHandsUp, currentKey)
            }
        }
        panel = if (pad) {
            // The pad builder also takes the activity; both builders get the same items and
            // listener objects.
            PadReactionPanelFacade.PadPanelBuilder(anchor).setActivity(activity).setReactions(items)
                .setReactionListener(status).setDismissListener(sent).build()
        } else {
            PhoneReactionPanelFacade.PhonePanelBuilder(anchor).setReactions(items)
                .setReactionListener(status).setDismissListener(sent).build()
        }
        // The anchor, the screen width in pixels and the local participant are passed along.
        panel.showPanel(anchor, false, activity.resources.displayMetrics.widthPixels, 0, 0, self, true, false, 0)
    }
}
