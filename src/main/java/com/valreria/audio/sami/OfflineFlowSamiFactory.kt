// The program's IFlowSamiFactory over the speech engine (SAMI): no engine is here, so a handler
// keeps its session's state (running, session id, configs, the audio fed to it) and hands no
// recognition or synthesis blocks to its listener.
package com.valreria.audio.sami

import app.audio.settings.AudioRetransmitConfig
import asr.AsrConfig
import com.valreria.audio.audiov3.config.BusinessTypeEnum
import org.json.JSONObject
import sami.FlowSamiHandler
import sami.FlowSamiListener
import tts.config.TtsConfig2

class OfflineFlowSamiFactory : IFlowSamiFactory {
    override fun create(): FlowSamiHandler = OfflineFlowSamiHandler()
}

class OfflineFlowSamiHandler : FlowSamiHandler {
    var running = false
        private set
    var sessionId: String = ""
        private set
    var taskId: String? = null
        private set
    var audioBytesFed = 0L
        private set
    private var listener: FlowSamiListener? = null
    private var config: AudioRetransmitConfig? = null

    override fun start() {
        running = true
    }

    override fun stop() {
        running = false
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun feedAudio(sessionID: String, data: ByteArray, offset: Int, length: Int) {
        if (running && sessionID == sessionId) audioBytesFed += length
    }

    override fun setListener(listener: FlowSamiListener) {
        this.listener = listener
    }

    override fun startSession(
        businessID: BusinessTypeEnum,
        config: AudioRetransmitConfig,
        asrConfig: AsrConfig,
        ttsConfig: TtsConfig2,
        serviceType: String,
        flag: Int?,
        param: JSONObject?,
        namespace: Int?,
        taskId: String,
    ) {
        this.config = config
        this.taskId = taskId
        running = true
    }

    override fun setConfig(config: AudioRetransmitConfig) {
        this.config = config
    }

    override fun releaseHandler() {
        running = false
        listener = null
    }
}
