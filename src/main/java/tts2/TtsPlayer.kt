/*
 * Defines a text-to-speech player that reports audio, events and state through the TtsListener
 * passed to setListener and returned by getListener.
 */
package tts2

import com.bytedance.flow_audio.api.business.tts.config.FentaNexTtsStreamType
import com.bytedance.flow_audio.api.tracer.TtsTracer
import tts.base.BaseTtsConfig
import tts.config.TtsConfig2

interface TtsPlayer {

    fun setListener(listener: TtsListener)
    fun prepare(config: BaseTtsConfig, tracer: TtsTracer)
    /**
     * Empty default body, so players may ignore priority.
     */
    fun setPriority(priority: Int) {}
    fun start()
    fun stop()
    fun cancel()
    fun release()
    fun getState(): TtsConfig2
    fun setStreamType(fentaNexTtsStreamType: FentaNexTtsStreamType, pageAbility: String)
    fun getListener(): TtsListener?
}
