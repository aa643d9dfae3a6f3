/*
 * All three callbacks take nullable arguments, so an implementation has to cope with a missing
 * participant or call info.
 */
package zenlabex

import com.ss.android.vc.dto.SearchParticipantInfo
import com.ss.android.vc.meeting.module.lobby.pb.VCLobbyParticipant

/** What the search's action views ask of the meeting: admit or remove a lobby user, stop a call. */
interface ZenlaBexListener {
    fun onAdmitFromLobby(participant: VCLobbyParticipant?)
    fun onRemoveFromLobby(participant: VCLobbyParticipant?)
    fun onCancelCalling(info: SearchParticipantInfo?)
}
