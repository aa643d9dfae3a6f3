/*
 * A pad popup anchored to a view. Its content comes from ParticipantOperations.createView, built
 * on mActivity, with this popup's dismiss run after each tapped action.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow

import android.app.Activity
import android.view.View
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperations
import com.ss.android.vc.mvpBase.PresenterCreateListener

/**
 * The popup form of a meeting participant's operation menu (pad), at its anchor: the same actions
 * as [com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationDialog].
 */
open class ParticipantOperationPopupWindow(
    activity: Activity,
    anchor: View,
    val participant: Participant,
    meetingSession: MeetingSession?,
    private val listener: ParticipantOperationListener?,
) : MeetingBasePadPopupWindow<PresenterCreateListener, Any>(activity, anchor, meetingSession) {
    override fun createContentView(): View =
        ParticipantOperations.createView(mActivity, participant, listener) { dismiss() }

    /**
     * Empty, so hiding does nothing beyond what the base popup does.
     */
    override fun onHide() {}
}
