/*
 * Looks up the given participant in the session's current store by unique key and returns a
 * one-item list.
 */
package app.webinar.live

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.Participant

/**
 * Which participants a webinar's live window shows: only the one it was built for (the host),
 * as the meeting's participant store holds them now.
 */
class WebinarLiveResolver(private val session: MeetingSession, private val participant: Participant) {
    /** The participant's latest entry in the meeting, or the one given when the store lacks it. */
    fun resolve(): List<Participant> {
        // If the module, store or list is missing, or has no match, the participant given at
        // construction is used instead, so the list always has exactly one item.
        val latest = session.participantModule?.participantStore?.participants
            ?.firstOrNull { it.uniqueKey == participant.uniqueKey }
        return listOf(latest ?: participant)
    }
}
