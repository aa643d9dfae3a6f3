/*
 * Adds a participant's speaking and raised-hand state, plus join and leave callbacks, to meeting
 * event observing.
 */
package vc.meeting

import app.fragment.presenter.MeetingEventObserver

interface VideoChatParticipantView : MeetingEventObserver {
    val isSpeaking: Boolean
    val isHandRaised: Boolean

    fun onParticipantJoined()
    fun onParticipantLeft()
}
