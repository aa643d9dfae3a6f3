/*
 * Answers user lookups from the session's local participant list instead of a request, and
 * getUserApi builds a new lookup on each call.
 */
package app.fragment.presenter

import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser

/** The requests a meeting session makes about its people. */
class MeetingApiProvider(private val session: MeetingSession) {
    fun getUserApi(): UserApi = UserApi(session)

    /**
     * Looks users up among the session's participants, the people the meeting has told this
     * device of; a user it does not hold is answered with null.
     */
    class UserApi(private val session: MeetingSession) {
        fun getUserInfoById(
            sessionId: String?,
            userId: String?,
            userType: ParticipantType?,
            forceServer: Boolean,
            listener: GetUserInfoListener,
        ) {
            // Takes the first participant with the user id, matching any type when userType is
            // null. A missing module, store or list ends the chain as no match.
            val participant = session.getParticipantModule()?.getParticipantStore()?.getParticipants()
                ?.firstOrNull { it.userId == userId && (userType == null || it.participantType == userType) }
            // The listener is called at once on the calling thread, with null when nothing
            // matched; a participant without a type gets type 0.
            listener.onGetUserInfo(participant?.let {
                VideoChatUser(it.userId, it.participantType?.number ?: 0, it.nickname, it.avatarKey)
            })
        }
    }
}
