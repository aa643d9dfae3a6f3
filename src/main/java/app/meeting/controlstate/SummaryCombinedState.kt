package app.meeting.controlstate

import com.ss.android.vc.entity.VcI18nKeyInfo

/**
 * The meeting's summary and AI assistant state as the control panel shows it, in one piece: recording,
 * transcription and notes beside the AI assistant's flags. A null value is one the sender doesn't know;
 * the control panel's data source keeps the value it held for it.
 */
data class SummaryCombinedState(
    val isSummaryCollapsed: Boolean? = null,
    val isRecording: Boolean? = null,
    val isTranscribing: Boolean? = null,
    val isNotesOn: Boolean? = null,
    val isMyAiListening: Boolean? = null,
    val isAiCollapsed: Boolean? = null,
    /** Whether the AI summary may run, with the notice that tells why not and its i18n key. */
    val aiSummaryPair: Pair<Boolean, Pair<String, VcI18nKeyInfo>>? = null,
    val isAiQuotaExhausted: Boolean? = null,
    val isAiCardExpanded: Boolean? = null,
    val isAiStarted: Boolean? = null,
    val isAiHidden: Boolean? = null,
) {
    /** This state with [newer]'s known values over it. */
    fun updatedWith(newer: SummaryCombinedState) = SummaryCombinedState(
        newer.isSummaryCollapsed ?: isSummaryCollapsed,
        newer.isRecording ?: isRecording,
        newer.isTranscribing ?: isTranscribing,
        newer.isNotesOn ?: isNotesOn,
        newer.isMyAiListening ?: isMyAiListening,
        newer.isAiCollapsed ?: isAiCollapsed,
        newer.aiSummaryPair ?: aiSummaryPair,
        newer.isAiQuotaExhausted ?: isAiQuotaExhausted,
        newer.isAiCardExpanded ?: isAiCardExpanded,
        newer.isAiStarted ?: isAiStarted,
        newer.isAiHidden ?: isAiHidden,
    )
}
