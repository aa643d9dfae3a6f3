package summary

/** The meeting's AI summary as the AI assistant last gave it: what it says and whether it is done. */
data class MeetingAISummaryEntity(
    val summary: String? = null,
    val isFinished: Boolean = false,
)
