/*
 * Builds the operation menu as a vertical list: a name line, then a mute row and a remove row,
 * each a ControlMenuItemLayout with a fixed id. The dialog and the pad popup both call createView
 * and pass their own dismiss as onDone.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.R
import com.ss.android.vc.entity.Participant

/**
 * The operation menu's content, shared by its dialog and its popup: the participant's name, then
 * one row an action; a tap runs the action on the listener and then [onDone] (which closes the
 * holder).
 */
internal object ParticipantOperations {
    fun createView(
        context: Context,
        participant: Participant,
        listener: ParticipantOperationListener?,
        onDone: () -> Unit,
    ): View {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply {
            id = R.id.participant_name_text
            // A null nickname leaves the name line empty.
            text = participant.nickname ?: ""
        })
        fun item(id: Int, label: Int, action: (ParticipantOperationListener, Participant) -> Unit) {
            root.addView(ControlMenuItemLayout(context).apply {
                this.id = id
                setText(context.getString(label))
                setOnClickListener {
                    // With no listener the action is skipped but onDone still runs, so a tap
                    // always closes the menu.
                    listener?.let { action(it, participant) }
                    onDone()
                }
            })
        }
        // Rows appear in call order, mute above remove.
        item(R.id.participant_operation_mute, R.string.View_M_MuteParticipant) { l, p -> l.onMuteMicrophone(p) }
        item(R.id.participant_operation_remove, R.string.View_M_RemoveParticipant) { l, p -> l.onRemoveParticipant(p) }
        return root
    }
}
