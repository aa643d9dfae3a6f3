/*
 * Sets up launcher entries that build a sample meeting and its search presenter, then tap a search
 * result to open its actions. start creates the meeting through the session manager. It seeds the
 * control's lobby with one ordinary participant and one webinar attendee, puts one user in its
 * calling list, and creates the presenter. Each entry calls start again, so every tap works on a
 * fresh meeting.
 */
package com.ss.android.vc.meeting.module.zenlabex

import android.app.Activity
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantOperationListener
import meeting.MeetingSessionManager

/**
 * The launcher's entries for the participant search: a meeting with one user waiting in its lobby
 * and one being called; the entry taps that user's search result, which opens its actions.
 */
object ZenlaBexScreens {
    /** Starts the meeting and the search's presenter over it, with its lobby and calling lists. */
    fun start(): Pair<ZenlaBexPresenter, app.fragment.presenter.MeetingSession> {
        val session = MeetingSessionManager.getInstance().createMeeting(VideoChat().apply {
            id = "participant-search"
            type = VideoChat.Type.MEET
        })
        // The created session serves as the control's meeting info.
        val control = ZenlaBexControl(session)
        // One participant and one attendee, so lobbyCounts gives (1, 1).
        control.enterLobby(VCLobbyParticipant(VCLobbyParticipant.User("u-lobby", "d-lobby"), "Lena Park", ParticipantMeetingRole.PARTICIPANT))
        control.enterLobby(VCLobbyParticipant(VCLobbyParticipant.User("u-attendee", "d-attendee"), "Ari Cole", ParticipantMeetingRole.WEBINAR_ATTENDEE))
        // startCalling sets the info's calling flag, which sends its tap down the calling branch.
        control.startCalling(SearchParticipantInfo("u-called", "Sam Reed"))
        val presenter = ZenlaBexPresenter(control)
        presenter.create()
        return presenter to session
    }

    /**
     * Both operations do nothing.
     */
    private val noOperations = object : ParticipantOperationListener {
        override fun onMuteMicrophone(participant: Participant) {}
        override fun onRemoveParticipant(participant: Participant) {}
    }

    /** The search result of the first user waiting in the lobby, tapped. */
    fun lobby(activity: Activity): Any? {
        val (presenter, session) = start()
        // first() finds an entry here, because start always seeds the lobby.
        val waiting = presenter.control.getLobby().first()
        // Setting lobbyParticipant makes the invite view take its lobby branch.
        val info = SearchParticipantInfo(waiting.user.userId, waiting.nickname).apply { lobbyParticipant = waiting }
        // A null anchor always gives the dialog form, even on a pad.
        return VCInviteView(activity, presenter, session, noOperations).onSearchResultClicked(info, null)
    }

    /** The search result of the user being called, tapped. */
    fun calling(activity: Activity): Any? {
        val (presenter, session) = start()
        // The listed info already has isCalling set, so it opens the calling actions.
        return VCInviteView(activity, presenter, session, noOperations).onSearchResultClicked(presenter.control.getCalling().first(), null)
    }
}
