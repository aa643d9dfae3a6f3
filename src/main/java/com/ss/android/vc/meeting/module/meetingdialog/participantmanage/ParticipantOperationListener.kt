/*
 * Implemented by the meeting side; each call carries the participant whose menu row was tapped.
 */
package com.ss.android.vc.meeting.module.meetingdialog.participantmanage

import com.ss.android.vc.entity.Participant

/** What a participant's operation menu asks of the meeting. */
interface ParticipantOperationListener {
    fun onMuteMicrophone(participant: Participant)
    fun onRemoveParticipant(participant: Participant)
}
