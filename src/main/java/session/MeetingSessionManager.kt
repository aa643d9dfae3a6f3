/*
 * Process-wide singleton that holds the current MeetingInfo in a volatile field and a concurrent
 * map of MeetingComponents. The put, get and remove calls all build their key from a user id and a
 * creating id in the same way, so a context is found only with the same two ids it was put with.
 */
package session

import app.fragment.presenter.MeetingComponents
import app.fragment.presenter.MeetingInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The meetings this device takes part in: the current meeting, and each meeting's components
 * context by the user it runs for and the id it was created under. A meeting puts itself here as
 * it starts and takes itself out as it ends.
 */
class MeetingSessionManager private constructor() {
    private val contexts = ConcurrentHashMap<String, MeetingComponents>()

    @Volatile
    private var currentMeeting: MeetingInfo? = null

    /** The meeting in progress, or null when there is none. */
    fun getCurrentMeeting(): MeetingInfo? = currentMeeting

    fun setCurrentMeeting(meeting: MeetingInfo?) {
        currentMeeting = meeting
    }

    /** The components context of the meeting created under [creatingId] for [userId], or null. */
    fun getMeetingComponentContext(userId: String, creatingId: String): MeetingComponents? =
        contexts[key(userId, creatingId)]

    fun putMeetingComponentContext(userId: String, creatingId: String, context: MeetingComponents) {
        // A second put for the same pair replaces the earlier context.
        contexts[key(userId, creatingId)] = context
    }

    fun removeMeetingComponentContext(userId: String, creatingId: String) {
        // Removing a pair that is not present does nothing.
        contexts.remove(key(userId, creatingId))
    }

    /**
     * Builds the key as user id, slash, creating id; for example, user "u1" and id "c9" give
     * "u1/c9".
     */
    private fun key(userId: String, creatingId: String) = "$userId/$creatingId"

    companion object {
        private val instance = MeetingSessionManager()

        @JvmStatic
        fun getInstance(): MeetingSessionManager = instance
    }
}
