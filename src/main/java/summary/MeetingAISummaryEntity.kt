/*
 * A data class whose language stays private and is read through getRecordLanguage. Because it is a
 * constructor property, equals and copy still include it.
 */
package summary

/**
 * The meeting's AI summary as the AI assistant last gave it: what it says, whether it is done, and
 * the language the meeting was recorded in for it ("" when not known).
 */
data class MeetingAISummaryEntity(
    val summary: String? = null,
    val isFinished: Boolean = false,
    private val language: String = "",
) {
    fun getRecordLanguage(): String = language
}
