/*
 * Holds the status bar's display state as plain fields: modules write it through the update
 * methods, and the view reads the fields when it redraws. Only isMenuShown, isTranscribeActive and
 * volume are set directly from outside. The methods overwrite the earlier values and never merge
 * with them.
 */
package com.ss.android.vc.meeting.module.topbar.statusbar

import com.ss.android.vc.entity.InMeetingData
import com.ss.android.vc.entity.aiquota.AIUsage

/**
 * The meeting's top status bar: what it shows (the AI conversation title, the AI usage, the MyAI
 * state, the recording state, whether transcription is on) and its menu; the view draws from it.
 */
class MeetingStatusBar {
    /** The AI conversation whose title shows; null when none does. */
    var aiConversationId: String? = null
        private set
    var isTitleShown = false
        private set
    var aiUsage: AIUsage? = null
        private set

    /** Quota exhausted, signed in, card expanded, listening, preview: the MyAI entry's look. */
    var myAiState: List<Boolean> = listOf(false, false, false, false, false)
        private set
    var recordingStatus: InMeetingData.RecordMeetingData.RecordingStatus =
        InMeetingData.RecordMeetingData.RecordingStatus.NONE
        private set
    var isRecordingByHost = false
        private set
    var isMenuShown = false
    var isTranscribeActive = false

    /** How opaque the bar is (0 to 1). */
    var volume = 1f

    /** How many times the bar was redrawn from its state. */
    var refreshCount = 0
        private set

    fun showTitle(aiConversationId: String?, isShow: Boolean) {
        this.aiConversationId = aiConversationId
        // The title counts as shown only when it has an id: showTitle(null, true) leaves it
        // hidden, though the stored id is still overwritten.
        isTitleShown = isShow && aiConversationId != null
    }

    fun showAiUsage(aiUsage: AIUsage?) {
        this.aiUsage = aiUsage
    }

    fun updateMyAiState(quotaExhausted: Boolean, login: Boolean, expanded: Boolean, listening: Boolean, preview: Boolean) {
        // Replaces the whole list in parameter order, so index 0 is quotaExhausted and index 4 is
        // preview; readers depend on that order.
        myAiState = listOf(quotaExhausted, login, expanded, listening, preview)
    }

    fun updateRecordingStatus(status: InMeetingData.RecordMeetingData.RecordingStatus, isHost: Boolean) {
        // The status and the host flag are written together, so both always come from the same
        // update.
        recordingStatus = status
        isRecordingByHost = isHost
    }

    fun dismissMenu() {
        isMenuShown = false
    }

    fun refreshStatus() {
        // Only counts the redraw; nothing here recomputes the state.
        refreshCount++
    }
}
