package com.ss.android.vc.meeting.model

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.utils.ParticipantUtil

/** A meeting's participants as its session's participant store holds them (none without a session). */
class MeetingModel(private val session: MeetingSession?) {
    /** The participants in the order they joined. */
    val participants: List<Participant>
        get() = session?.participantModule?.participantStore?.participants ?: emptyList()

    /** This device's participant, or null before it joined. */
    val localParticipant: Participant?
        get() = session?.participantModule?.participantStore?.localParticipant

    /** The participant who is [user] on that user's device; null when they are not in the meeting. */
    fun findParticipantByUser(user: DravinixUser?): Participant? = ParticipantUtil.findParticipant(session, user)
}
