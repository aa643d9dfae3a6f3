/*
 * Sealed set of voice task failure outcomes, so a when over them can be exhaustive.
 */
package voiceinput.result

import com.ss.android.lark.voiceinput.api.data.model.VoiceRecordFailureReason

sealed interface VoiceTaskResult {
    val taskId: String?

    data class RecordFailed(
        override val taskId: String,
        val reason: VoiceRecordFailureReason,
    ) : VoiceTaskResult

    /**
     * The only case whose taskId may be null; it carries both the recorded and minimum durations
     * in milliseconds.
     */
    data class RecordTooShort(
        override val taskId: String?,
        val durationMs: Long,
        val minDurationMs: Long,
    ) : VoiceTaskResult

    data class AsrFailed(
        override val taskId: String,
    ) : VoiceTaskResult

    data class AsrTimedOut(
        override val taskId: String,
    ) : VoiceTaskResult
}
