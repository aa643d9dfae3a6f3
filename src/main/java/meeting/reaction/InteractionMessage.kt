package meeting.reaction

/** A message of the meeting's chat or reactions, as the meeting pushes it. */
data class InteractionMessage(
    val messageId: String? = null,
    val fromUser: MeetingParticipant = MeetingParticipant(),
    val displayText: String? = null,
    val reactionKey: String? = null,
    val createTime: Long = 0,
    val isGuest: Boolean = false,
) {
    /** The sender's user id. */
    val userId: String? get() = fromUser.userId
}
