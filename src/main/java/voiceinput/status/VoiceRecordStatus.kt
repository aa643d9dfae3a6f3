package voiceinput.status

import com.ss.android.lark.voiceinput.api.data.model.record.VoiceRecordState

/**
 * 语音录制状态
 */
data class VoiceRecordStatus(
    val taskId: String? = null, val state: VoiceRecordState = VoiceRecordState.Idle
)
