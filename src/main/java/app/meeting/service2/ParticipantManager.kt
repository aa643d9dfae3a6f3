/*
 * Keeps the user's own participant, which setSelfParticipant replaces whole.
 */
package app.meeting.service2

import com.ss.android.vc.entity.Participant

/** The meeting's participants as this device knows them: the user's own participant. */
class ParticipantManager {
    /**
     * Volatile, so a participant set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var self = Participant()

    /** The user's own participant; an empty one until the meeting tells who it is. */
    fun getSelfParticipant(): Participant = self

    fun setSelfParticipant(participant: Participant) {
        self = participant
    }
}
