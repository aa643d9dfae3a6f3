/*
 * Looks a user up among the session's participants and answers the listener at once, on the
 * calling thread, with null when nothing matches.
 */
package app.meeting.service

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser

/** The services of the user a meeting runs for, answering from the people the meeting holds. */
class MeetingUserContext(private val session: MeetingSession?) {
    /**
     * Each call gives a new service bound to this context's session.
     */
    fun getChatterService(): ChatterService = ChatterService()

    inner class ChatterService {
        /** Answers the user of [userId] among the meeting's participants, or null when the meeting holds none. */
        fun getChatterById(userId: String?, listener: GetUserInfoListener) {
            val participant = session?.getParticipantModule()?.getParticipantStore()?.getParticipants()
                ?.firstOrNull { userId != null && it.userId == userId }
            listener.onGetUserInfo(participant?.let {
                // A missing participant type becomes 0, and a missing nickname becomes an empty
                // name.
                VideoChatUser(it.userId, it.participantType?.number ?: 0, it.nickname ?: "", it.avatarKey)
            })
        }
    }
}
