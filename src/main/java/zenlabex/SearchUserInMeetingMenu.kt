/*
 * Reuses the participant operation dialog for a participant found by search and stores an invite
 * callback. notifyCallback passes a dismiss request to that callback, and any window mode change
 * dismisses the dialog.
 */
package zenlabex

import android.app.Activity
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.window.VCWindowMode
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationDialog
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import com.ss.android.vc.meeting.module.zenlabex.VCInviteView

class SearchUserInMeetingMenu(
    activity: Activity?, participant: Participant,
    meetingSession: MeetingSession?,
    listener: ParticipantOperationListener?,
    callback: VCInviteView.InviteActionCallback
) : ParticipantOperationDialog(activity, participant, meetingSession, listener) {
    private val callback: VCInviteView.InviteActionCallback
    override fun getDialogName(): String {
        return "search_user_in_meeting"
    }

    /**
     * This only forwards the request; the dialog is not dismissed here.
     */
    fun notifyCallback() {
        callback.onDismissRequested()
    }

    override fun onWindowModeChanged(mode: VCWindowMode?) {
        dismiss()
    }

    init {
        this.callback = callback
    }
}
