/*
 * Holds one participant row: the meeting id and participant are fixed, while the selection flag
 * can change through setSelected.
 */
package vc.participant.list

import base.ParamsBase
import com.ss.android.vc.entity.Participant

class ParticipantItem2(
    private val meetingId: String,
    private var isSelected: Boolean,
    private val participant: Participant
) : ParamsBase() {
    fun getParticipant(): Participant {
        return participant
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    fun getMeetingId(): String {
        return meetingId
    }

    /**
     * Returns meetingId, isSelected and participant in that order; isSelected is read at call
     * time, so it shows the latest setSelected.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(meetingId, isSelected, participant)
    }
}
