/*
 * Routes participant-data listeners to the session. The data center keeps no listeners itself, so
 * a listener added through any data center of the session can be removed through another.
 */
package app.fragment.presenter

import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2

/** Where the meeting's data listeners are kept: the participants' data, which [MeetingSession] tells of changes. */
class MeetingDataCenter(private val session: MeetingSession) {
    /** The participants' data: listeners join and leave the session's data-change listeners. */
    inner class ParticipantData {
        fun addListener(listener: MeetingDataListener2) = session.addMeetingDataChangeListener(listener)
        fun removeListener(listener: MeetingDataListener2) = session.removeMeetingDataChangeListener(listener)
    }

    private val participantData = ParticipantData()

    fun getParticipantData(): ParticipantData = participantData
}
