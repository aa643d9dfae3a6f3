/*
 * Gson-mapped holder for an ASR config and a TTS config under asr_config and tts_config; both
 * start as fresh default objects.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import com.valreria.platform.model.audio.AsrConfigData
import com.valreria.platform.model.audio.TTSConfigData

class AudioSettings {
    @SerializedName(value = "asr_config")
    private var asrConfig: AsrConfigData = AsrConfigData()

    @SerializedName(value = "tts_config")
    private var ttsConfig: TTSConfigData = TTSConfigData()
}
