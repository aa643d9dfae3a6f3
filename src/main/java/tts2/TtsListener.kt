/*
 * Defines callbacks from a text-to-speech player: raw audio chunks with a finish flag, typed
 * events, state and lifecycle changes, and tracer data.
 */
package tts2

import com.bytedance.flow_audio.api.tracer.TtsTracer
import com.valreria.audio.audiov3.task.tts.TtsEventEnum
import com.valreria.audio.audiov3.task.tts.TtsLifeState
import com.valreria.audio.audiov3.task.tts.TtsState

interface TtsListener {

    fun onAudioData(audioData: ByteArray, isFinish: Boolean)
    fun onEvent(
        type: TtsEventEnum,
        reason: String = "",
        startIndex: Int = -1,
        message: String = "",
        extra: Map<String, Any> = mapOf()
    )

    fun onStateChange(
        newState: TtsState
    )

    /**
     * Has an empty default body, so implementers may ignore tracer callbacks.
     */
    fun onTrace(tracer: TtsTracer) {}
    fun onLifeStateChange(lifeState: TtsLifeState, reason: String?, extra: Map<String, String>? = null)
}
