/*
 * Holds a meeting id and its transcript users, both nullable and unset until assigned.
 */
package vc.transcript

import com.ss.android.vc.entity.SubtitleUserInfo

/** The participants of a meeting's transcript, as the program keeps them. */
class TranscriptParticipantListResult {
    var users: List<SubtitleUserInfo>? = null
    var meetingId: String? = null
}
