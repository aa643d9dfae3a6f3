/*
 * Turns the host's invitations and role changes into UI state for this user. An invitation shows a
 * confirm dialog whose agree action calls updateRole directly. A change by the host first raises
 * the mask and then calls updateRole. updateRole looks up this user's participant in the current
 * meeting, but only if that meeting has this meetingId. When none is found, the mask stays up with
 * the failure shown, and setAudioEnabled later closes it. Each update replaces the whole state and
 * notifies the one observer.
 */
package com.ss.vc.core.inmeeting.module.webinar

import android.app.Activity
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.vc.ez_mvvm.UIStateObserver
import com.ss.vc.ez_mvvm.UIStateSource
import meeting.MeetingSessionManager

/**
 * The role of [userId] in the webinar [meetingId] as its views see it: the host's invitation to
 * become a panelist, the host's change of the user's role, and the change itself, made on the
 * meeting in progress (this user's participant takes the new role; with no such meeting it fails).
 */
class WebinarViewModel(val meetingId: String, val userId: String) : UIStateSource<WebinarUIState> {
    private var observer: UIStateObserver<WebinarUIState>? = null

    var uiState = WebinarUIState()
        private set

    /** The role this user holds in the webinar, as last changed. */
    var role: ParticipantMeetingRole = ParticipantMeetingRole.WEBINAR_ATTENDEE
        private set

    /**
     * This is read again on every access, so it follows the current meeting and is null once
     * another meeting, or none, is current.
     */
    private val meeting: MeetingSession?
        get() = MeetingSessionManager.getInstance().getCurrentMeeting()?.takeIf { it.getMeetingId() == meetingId }

    override fun observeUiState(observer: UIStateObserver<WebinarUIState>?) {
        this.observer = observer
    }

    private fun update(state: WebinarUIState) {
        uiState = state
        observer?.onUiState(state)
    }

    /** The host invites this attendee to become a panelist: agreeing changes the role, declining keeps it. */
    fun onPanelistInvited() {
        // The cancel action copies uiState as it is when clicked, not as it is here, so changes
        // made in between are kept.
        update(uiState.copy(
            showConfirmDialog = true,
            onClickAgree = { updateRole(ParticipantMeetingRole.PARTICIPANT, false) },
            onClickCancel = { update(uiState.copy(showConfirmDialog = false)) },
        ))
    }

    /** The host changed this user's role, to attendee when [toAudience]: the mask shows while it is changed. */
    fun onRoleChangedByHost(toAudience: Boolean) {
        update(uiState.copy(stubShow = true, changeToAudience = toAudience, showRoleChangeFail = false, showConfirmDialog = false))
        updateRole(if (toAudience) ParticipantMeetingRole.WEBINAR_ATTENDEE else ParticipantMeetingRole.PARTICIPANT, toAudience)
    }

    /** Changes this user's role to [role] on the meeting in progress; the mask goes when it is done, and offers a retry when it fails. */
    fun updateRole(role: ParticipantMeetingRole, toAudience: Boolean) {
        val self = meeting?.getParticipantModule()?.getParticipantStore()?.getLocalParticipant()
        if (self == null) {
            // On the agree path no mask was showing before, so a failure raises it here together
            // with the retry offer.
            update(uiState.copy(stubShow = true, changeToAudience = toAudience, showRoleChangeFail = true, showConfirmDialog = false))
            return
        }
        // role changes only once the participant is found; after a failure it keeps the earlier
        // role.
        this.role = role
        // An attendee listens: the microphone is off once the user is moved to the audience.
        if (toAudience) self.participantSettings?.isMicrophoneMuted = true
        update(uiState.copy(stubShow = false, changeToAudience = toAudience, showRoleChangeFail = false, showConfirmDialog = false))
    }

    /** Raises or lowers this user's hand in the webinar (only an attendee's stays raised). */
    fun setHandRaised(raised: Boolean) {
        (meeting?.getWebinarModule()?.getWebinarModel() as? WebinarModel)?.setHandRaised(raised)
    }

    /**
     * Stays in the role held before the failed change and closes the mask: a panelist who was to be
     * moved to the audience keeps speaking ([enabled]), an attendee who was to be promoted stays muted.
     */
    fun setAudioEnabled(enabled: Boolean) {
        // enabled true unmutes and false mutes, while role and changeToAudience stay as they were.
        // For example, after a failed move to the audience, enabled true leaves the panelist
        // unmuted.
        meeting?.getParticipantModule()?.getParticipantStore()?.getLocalParticipant()?.participantSettings?.isMicrophoneMuted = !enabled
        update(uiState.copy(stubShow = false, showRoleChangeFail = false))
    }

    /** Leaves the meeting's screen for [activity]'s task behind; the meeting goes on. */
    fun sendToModel(activity: Activity?) {
        // With nonRoot true, the whole task moves back even when this activity is not its root.
        activity?.moveTaskToBack(true)
    }
}
