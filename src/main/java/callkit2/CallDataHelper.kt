/*
 * Works out the other party of a call for its report to the system call UI, preferring what the
 * call itself carries over the meeting session.
 */
package callkit2

import app.fragment.presenter.MeetingSession
import callkit.CallInfo
import com.ss.android.vc.net.service.VideoChatUser

/** The data of a call that its report to the system's call UI needs. */
object CallDataHelper {

    /**
     * The other party of the call: the one the call was rung with, else the inviter of the meeting's
     * video chat (by id only); null when neither is known.
     */
    @JvmStatic
    fun getRemoteUser(session: MeetingSession?, callInfo: CallInfo): VideoChatUser? {
        // A user named by the ringing notice wins, even when the session also knows an inviter.
        callInfo.remoteUser?.let { return it }
        // With no session, no video chat or no invite id, no party is known.
        val inviteId = session?.videoChat?.inviteId ?: return null
        // Only the id is set; every other field keeps what the no-argument constructor gives it.
        return VideoChatUser().apply { id = inviteId }
    }
}
