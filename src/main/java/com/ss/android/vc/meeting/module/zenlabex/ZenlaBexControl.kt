/*
 * Holds one meeting's participant search state in three in-memory lists: lobby, calling and
 * admitted. Participants enter the lobby through enterLobby and leave it through admit, which
 * moves them to admitted, or through remove. Calls start with startCalling and end with
 * cancelCalling, which also clears the info's calling flag. The getters hand out copies, so
 * callers cannot change the lists.
 */
package com.ss.android.vc.meeting.module.zenlabex

import app.meeting.service.MeetingInfo
import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl

/**
 * The participant search's state for one meeting: who waits in the lobby, who is being called and
 * who was admitted from the lobby. Admitting or removing takes the user out of the lobby; cancelling
 * a call takes the user out of the calling list.
 */
class ZenlaBexControl(
    meeting: MeetingInfo?,
    private val searchEnabled: Boolean = true,
) : MeetingControl<Any, ControlFacade>(meeting, null) {
    private val lobby = mutableListOf<VCLobbyParticipant>()
    private val calling = mutableListOf<SearchParticipantInfo>()
    private val admitted = mutableListOf<VCLobbyParticipant>()

    /**
     * Fixed at construction; true by default.
     */
    fun isSearchEnabled(): Boolean = searchEnabled

    /** The viewer hosts the meeting (the sponsor of a webinar). */
    fun isSponsor(): Boolean = meetingService?.localParticipant?.getIs_host() == true

    fun getLobby(): List<VCLobbyParticipant> = lobby.toList()
    fun getCalling(): List<SearchParticipantInfo> = calling.toList()
    fun getAdmitted(): List<VCLobbyParticipant> = admitted.toList()

    fun enterLobby(participant: VCLobbyParticipant) {
        lobby += participant
    }

    fun startCalling(info: SearchParticipantInfo) {
        // The flag is set here, so the listed info already reads as calling.
        info.isCalling = true
        calling += info
    }

    /** Webinar attendees count apart from everyone else waiting (panelists, participants). */
    fun lobbyCounts(): Pair<Int, Int> {
        val attendees = lobby.count { it.participantMeetingRole == ParticipantMeetingRole.WEBINAR_ATTENDEE }
        // Non-attendees come first: a lobby of three with one attendee gives (2, 1).
        return (lobby.size - attendees) to attendees
    }

    /** False when the user no longer waits in the lobby (already admitted or removed). */
    fun admit(participant: VCLobbyParticipant?): Boolean {
        // List removal matches by equals and takes the first match; a second admit of the same
        // user finds nothing and returns false.
        if (participant == null || !lobby.remove(participant)) return false
        admitted += participant
        return true
    }

    /**
     * True only when the user was still in the lobby; nothing is added to admitted.
     */
    fun remove(participant: VCLobbyParticipant?): Boolean = participant != null && lobby.remove(participant)

    fun cancelCalling(info: SearchParticipantInfo?): Boolean {
        // A null or unlisted info changes nothing and keeps its flag.
        if (info == null || !calling.remove(info)) return false
        info.isCalling = false
        return true
    }
}
