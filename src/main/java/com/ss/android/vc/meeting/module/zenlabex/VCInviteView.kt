/*
 * Opens the action view for a tapped participant search result, choosing by the result's state in
 * a fixed order: waiting in the lobby, being called, then present in the meeting. Each branch
 * picks a popup anchored at the given view on a pad, or a dialog or menu otherwise. The object
 * opened is stored in lastOpened and returned. The in-meeting views close the invite view through
 * the callback, which runs onDismiss.
 */
package com.ss.android.vc.meeting.module.zenlabex

import android.app.Activity
import android.view.View
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import zenlabex.SearchUserInLobbyDialog
import zenlabex.SearchUserInLobbyPopup
import zenlabex.SearchUserInMeetingMenu
import zenlabex.SearchUserInMeetingPopup
import zenlabex.SearchUserInvitingDialog
import zenlabex.SearchUserInvitingPopup

/**
 * The meeting's invite and search view: a tap on a search result opens the actions for where the
 * user stands — admit or remove for one waiting in the lobby, cancel for one being called, the
 * operation menu for one in the meeting. On a pad with an anchor the actions open as a popup at
 * it, otherwise as a half-screen dialog (a menu for a participant).
 */
class VCInviteView(
    private val activity: Activity,
    private val presenter: ZenlaBexPresenter,
    private val meetingSession: MeetingSession?,
    private val operationListener: ParticipantOperationListener,
    private val onDismiss: () -> Unit = {},
) {
    /** Lets an action view ask the invite view to close. */
    interface InviteActionCallback {
        fun onDismissRequested()
    }

    // Forwards an action view's close request to onDismiss, which does nothing by default.
    private val callback = object : InviteActionCallback {
        override fun onDismissRequested() {
            onDismiss()
        }
    }

    /** The dialog or popup opened for the last tapped result; null when the user was not found. */
    var lastOpened: Any? = null
        private set

    fun onSearchResultClicked(info: SearchParticipantInfo, anchor: View?): Any? {
        // Both must hold, so with a null anchor even a pad gets the dialog form.
        val onPad = DeviceUtils2.isPad() && anchor != null
        val participant = info.participant
        // The first matching branch wins, so a lobby entry is handled as lobby even if it is also
        // calling. A result in none of the three states opens nothing and yields null.
        lastOpened = when {
            info.lobbyParticipant != null ->
                if (onPad) SearchUserInLobbyPopup(activity, anchor!!, info, presenter, presenter).also { it.show() }
                else SearchUserInLobbyDialog(activity, presenter, info, presenter)
            info.isCalling ->
                if (onPad) SearchUserInvitingPopup(activity, anchor!!, info, presenter, presenter).also { it.show() }
                else SearchUserInvitingDialog(activity, presenter, info, presenter)
            participant != null ->
                if (onPad) SearchUserInMeetingPopup(activity, anchor!!, participant, meetingSession, operationListener, callback).also { it.show() }
                else SearchUserInMeetingMenu(activity, participant, meetingSession, operationListener, callback).also { it.show() }
            else -> null
        }
        return lastOpened
    }
}
