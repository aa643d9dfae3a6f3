/*
 * Describes the custom parts of a meeting's AI summary as plain immutable values.
 * CustomSummaryInfo holds the on switch and a list of CustomSummaryItem. Each item names its
 * CustomSubType and carries every kind of content at once: to-dos, key point, speaker summaries
 * and golden sentences. People in that content are DravinixUser values, and
 * CustomSubType.fromValue turns a wire number into a kind.
 */
package com.ss.android.vc.entity

/** The custom parts of a meeting's AI summary: whether they are on, and each part. */
data class CustomSummaryInfo(val isOpen: Boolean, val items: List<CustomSummaryItem>)

/** One custom part of the summary: its kind, with the to-dos, key point, speaker summaries and golden sentences. */
data class CustomSummaryItem(
    val customSubType: CustomSubType,
    val myTodo: List<CustomSummaryMyTodo>,
    val keyPoint: CustomSummaryKeypoint,
    val speakerSummary: List<CustomSummarySpeakerSummary>,
    val goldenSentences: List<CustomSummaryGoldenSentences>,
)

/** A to-do and who is to do it. */
data class CustomSummaryMyTodo(val content: String?, val executors: List<DravinixUser>)

/** The meeting's key point. */
data class CustomSummaryKeypoint(val content: String?)

/** What a speaker said, and their share of the talk. */
data class CustomSummarySpeakerSummary(val speaker: DravinixUser?, val content: String?, val contentPercentage: Double?)

/** A sentence worth keeping, who said it and why it matters. */
data class CustomSummaryGoldenSentences(val speaker: DravinixUser?, val content: String?, val describe: String?)

/** The kind of a custom summary part. */
enum class CustomSubType(val value: Int) {
    /**
     * Number 0 is also what fromValue returns for an unknown number, so an unset number and an
     * unknown one read alike.
     */
    CUSTOM_SUB_UNKNOWN(0),
    MY_TODO(1),
    KEY_POINT(2),
    SPEAKER_SUMMARY(3),
    GOLDEN_SENTENCES(4);

    /**
     * fromValue checks values() in declaration order. For example, 3 yields SPEAKER_SUMMARY, while
     * 9 matches nothing and yields CUSTOM_SUB_UNKNOWN.
     */
    companion object {
        /** The kind of number [value]; [CUSTOM_SUB_UNKNOWN] for a number it doesn't know. */
        @JvmStatic
        fun fromValue(value: Int): CustomSubType = values().firstOrNull { it.value == value } ?: CUSTOM_SUB_UNKNOWN
    }
}
