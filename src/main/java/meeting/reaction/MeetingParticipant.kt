package meeting.reaction

import com.ss.android.vc.entity.ParticipantType

/** The sender of a meeting message as the message names them. */
data class MeetingParticipant(
    val userId: String? = null,
    val nickname: String? = null,
    val participantType: ParticipantType = ParticipantType.LARK_USER,
    val avatarKey: String? = null,
    val deviceId: String? = null,
)
