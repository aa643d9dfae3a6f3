/*
 * A BaseDialog2 subclass whose content comes entirely from ParticipantOperations.createView, with
 * the dialog's own dismiss passed as the step that runs after each menu action.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.app.Activity
import android.view.View
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.basedialog.BaseDialog2

/**
 * The dialog form of a meeting participant's operation menu (phone): mute the participant's
 * microphone or remove them from the meeting. Its views are built at once; [show] opens it.
 */
open class ParticipantOperationDialog(
    activity: Activity?,
    val participant: Participant,
    val meetingSession: MeetingSession?,
    private val listener: ParticipantOperationListener?,
) : BaseDialog2(activity) {
    /**
     * initDialog is called only when an activity is given; with a null activity it is never called
     * from here.
     */
    init {
        if (activity != null) {
            initDialog(activity)
        }
    }

    /**
     * Passing dismiss as onDone means each tap first reaches the listener and then closes the
     * dialog.
     */
    override fun onCreateContentView(activity: Activity): View =
        ParticipantOperations.createView(activity, participant, listener) { dismiss() }

    override fun getDialogName(): String = "participant_operation"
}
