/*
 * Holds one FeatureStatus per AI feature. Each defaults to null, so a caller names only the
 * features the settings carry. As a data class, copy changes one feature and equals compares them
 * all. isAINotDependRecording is true only for FEATURE_STATUS_ON; null, off and unknown all give
 * false.
 */
package com.ss.android.vc.entity

/**
 * The meeting's AI features, each on, off or unknown. Positions the settings do not carry are null.
 */
data class IntelligentMeetingSetting(
    val generateMeetingSummaryInMinutes: FeatureStatus? = null,
    val generateMeetingSummaryInDocs: FeatureStatus? = null,
    val chatWithAiInMeeting: FeatureStatus? = null,
    val recordMeeting: FeatureStatus? = null,
    val aiNotDependRecording: FeatureStatus? = null,
    val aiView: FeatureStatus? = null,
    val chatWithAiOnlyHost: FeatureStatus? = null,
    val aiInterpretation: FeatureStatus? = null,
    val aiTranscription: FeatureStatus? = null,
    val aiSummary: FeatureStatus? = null,
    val aiTodo: FeatureStatus? = null,
    val aiChapter: FeatureStatus? = null,
    val aiHighlight: FeatureStatus? = null,
    val aiSpeakerSummary: FeatureStatus? = null,
    val aiMeetingNotes: FeatureStatus? = null,
    val aiRecap: FeatureStatus? = null,
    val aiQuestion: FeatureStatus? = null,
    val aiFollowUp: FeatureStatus? = null,
) {
    /**
     * Returns chatWithAiInMeeting unchanged, null included.
     */
    fun getMeetingAIChat(): FeatureStatus? = chatWithAiInMeeting

    fun getChatWithAIOnlyHostOpen(): FeatureStatus? = chatWithAiOnlyHost

    /** True when the AI works without the meeting being recorded. */
    fun isAINotDependRecording(): Boolean = aiNotDependRecording == FeatureStatus.FEATURE_STATUS_ON
}
