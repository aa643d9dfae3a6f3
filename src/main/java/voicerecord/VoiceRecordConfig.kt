/*
 * Holds one voice recording's settings as an immutable value with defaults, and rejects a bad
 * sample rate or durations once it is built. The init block runs on every construction, so copy
 * with new values is checked too.
 */
package voicerecord

import com.ss.android.lark.voiceinput.api.data.config.record.AudioChannel
import com.ss.android.lark.voiceinput.api.data.config.record.AudioSource
import com.ss.android.lark.voiceinput.api.data.config.record.PcmEncoding

data class VoiceRecordConfig(
    val sampleRateHz: Int = 16000,  // 采样率，默认为16kHz
    val channel: AudioChannel = AudioChannel.Mono,
    val pcmEncoding: PcmEncoding = PcmEncoding.Pcm16Bit,
    val source: AudioSource = AudioSource.Mic,
    val bufferSizeInBytes: Int? = null,  // 缓冲区大小，默认不设置
    val bufferSizeScale: Int = 1,  // 缓冲区大小倍数，默认为1
    val psdaToken: String = "",
    val minDurationMs: Long = 500L, // 录音的最小时长，单位为毫秒，默认为500毫秒
    val maxDurationMs: Long = 60 * 5 * 1000L, // 录音的最大时长，单位为毫秒，默认为5分钟
    val storage: VoiceRecordStorage? = null,
) {
    init {
        require(sampleRateHz > 0) { "sampleRateHz must be greater than 0" }
        require(minDurationMs >= 0L) { "minDurationMs must be greater than or equal to 0" }
        require(maxDurationMs >= 0L) { "maxDurationMs must be greater than or equal to 0" }
        // A zero maximum passes whatever the minimum is: min 500 with max 0 is accepted, while min
        // 500 with max 300 throws IllegalArgumentException.
        require(maxDurationMs == 0L || maxDurationMs >= minDurationMs) { "maxDurationMs must be 0 or greater than or equal to minDurationMs" }
    }

    companion object
}
