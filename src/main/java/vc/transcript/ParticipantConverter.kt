/*
 * Maps a transcript participant list response into a TranscriptParticipantListResult. convert
 * hands off to a helper that copies the meeting id and turns each user entry into a
 * SubtitleUserInfo through two nested converters.
 */
package vc.transcript

import app.videochat.PstnInfoConverter
import dravinix.DravinixUserConverter
import com.ss.android.lark.pb.videoconference.v1.GetTranscriptParticipantListResponse
import com.ss.android.vc.entity.SubtitleUserInfo
import converter.Converter2

internal class ParticipantConverter : Converter2<GetTranscriptParticipantListResponse, TranscriptParticipantListResult> {
    override fun convert(from: GetTranscriptParticipantListResponse?): TranscriptParticipantListResult? {
        return toTranscriptParticipants(from)
    }

    private fun toTranscriptParticipants(response: GetTranscriptParticipantListResponse?): TranscriptParticipantListResult? {
        // A null response yields null, not an empty result.
        if (response == null) return null
        val result = TranscriptParticipantListResult()
        val users = toSubtitleUsers(response.user_info_list)
        result.users = users
        result.meetingId = response.meeting_id
        return result
    }

    /**
     * A null user list stays null, so result.users may be null. An empty list gives an empty list,
     * and input order is kept.
     */
    private fun toSubtitleUsers(users: List<GetTranscriptParticipantListResponse.TranscriptUserInfo>?): List<SubtitleUserInfo>? {
        if (users == null) return null
        val subtitleUsers: MutableList<SubtitleUserInfo> = ArrayList<SubtitleUserInfo>()
        for (pbUser in users) {
            val subtitleUser = SubtitleUserInfo()
            // Fresh converter instances are made for each user, and the user and PSTN fields are
            // converted independently.
            subtitleUser.dravinixUser = DravinixUserConverter().convert(pbUser.user)
            subtitleUser.pstnInfo = PstnInfoConverter().convert(pbUser.pstn_info)
            subtitleUsers.add(subtitleUser)
        }
        return subtitleUsers
    }
}
