package meeting

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.VideoChat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates and holds this device's meeting sessions, and which one is current: the meeting's files
 * get their session here (`MeetingSessionManager.getInstance().getCurrentMeeting()`).
 */
class MeetingSessionManager private constructor() {
    private val sessions = ConcurrentHashMap<String, MeetingSession>()

    @Volatile
    private var currentMeeting: MeetingSession? = null

    /** The session of the meeting in progress, or null when there is none. */
    fun getCurrentMeeting(): MeetingSession? = currentMeeting

    /** Starts a session for [videoChat] and makes it the current one. */
    fun createMeeting(videoChat: VideoChat?): MeetingSession {
        val session = MeetingSessionImpl(UUID.randomUUID().toString(), videoChat)
        sessions[session.getSessionId()] = session
        currentMeeting = session
        return session
    }

    fun getSession(sessionId: String?): MeetingSession? = sessionId?.let { sessions[it] }

    /** Ends the session: it is dropped, and is no longer current. */
    fun finishMeeting(session: MeetingSession) {
        sessions.remove(session.getSessionId())
        if (currentMeeting === session) currentMeeting = null
    }

    companion object {
        private val INSTANCE = MeetingSessionManager()

        @JvmStatic
        fun getInstance(): MeetingSessionManager = INSTANCE
    }
}
