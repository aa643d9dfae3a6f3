/*
 * Declares an audio session handler that registers a listener, opens a session from the
 * retransmit, ASR and TTS configs, and feeds audio bytes by session ID; the companion gets an
 * implementation from a registered factory.
 */
package sami

import app.audio.settings.AudioRetransmitConfig
import asr.AsrConfig
import com.valreria.audio.audiov3.config.BusinessTypeEnum
import com.valreria.audio.sami.IFlowSamiFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject
import tts.config.TtsConfig2

interface FlowSamiHandler {
    fun start()

    fun stop()

    fun setSessionId(sessionId: String)

    fun feedAudio(sessionID: String, data: ByteArray, offset: Int, length: Int)

    fun setListener(listener: FlowSamiListener)

    /**
     * taskId comes after the defaulted parameters, so a caller that leaves out flag, param or
     * namespace must pass taskId by name.
     */
    fun startSession(
        businessID: BusinessTypeEnum,
        config: AudioRetransmitConfig,
        asrConfig: AsrConfig,
        ttsConfig: TtsConfig2,
        serviceType: String,
        flag: Int? = null,
        param: JSONObject? = null,
        namespace: Int? = null,
        taskId: String,
    )

    fun setConfig(config: AudioRetransmitConfig)

    fun releaseHandler()

    companion object {
        @Deprecated("仅用于豆包内业务的历史代码调用，禁止其他业务使用")
        fun createHandler(): FlowSamiHandler {
            // Each call looks up the registered factory and calls create().
            return ServiceManager.get().getService(IFlowSamiFactory::class.java).create()
        }
    }
}
