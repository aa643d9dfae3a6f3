/*
 * Gson-mapped TTS settings, all enabled by default with zip rate 32000; getObjects hands
 * enableTts, ttsZipEnable and ttsZipRate to ParamsBase.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class TtsConfig2(
    @SerializedName("enable_tts") val enableTts: Boolean = true,
    @SerializedName("tts_zip_enable") private val ttsZipEnable: Boolean = true,
    @SerializedName("tts_zip_rate") private val ttsZipRate: Int = 32000,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(enableTts,ttsZipEnable,ttsZipRate)
    }
}
