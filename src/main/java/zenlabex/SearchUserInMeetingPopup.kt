/*
 * Reuses the participant operation popup for a participant found by search and keeps the invite
 * callback in a public field. notifyCallback only asks that callback to handle dismissal and
 * leaves the popup itself alone.
 */
package zenlabex

import android.app.Activity
import android.view.View
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.ParticipantOperationPopupWindow
import com.ss.android.vc.meeting.module.zenlabex.VCInviteView

class SearchUserInMeetingPopup(
    activity: Activity, anchor: View,
    participant: Participant,
    meetingSession: MeetingSession?,
    listener: ParticipantOperationListener,
    callback: VCInviteView.InviteActionCallback
) : ParticipantOperationPopupWindow(activity, anchor, participant, meetingSession, listener) {
    val mCallback: VCInviteView.InviteActionCallback
    fun notifyCallback() {
        mCallback.onDismissRequested()
    }

    init {
        this.mCallback = callback
    }
}
