/*
 * Gathers six realtime call switches read from JSON: continue talk, entrance intercept for main
 * and UGC bots, entering a call by ASR slide, toggling continue-talk TTS, and the pseudo-connected
 * state.
 */
package realtime.config

import com.google.gson.annotations.SerializedName
import com.valreria.common.apphost.AppHost
import params.ParamsBase

/**
 * Continue talk and main bot entrance intercept default to the result of AppHost.isDebug(), so
 * they are on by default only when that returns true, while the other four default to false.
 */
class RealtimeCallSwitchConfig(
    @SerializedName("enable_continue_talk")
    val enableContinueTalkV2: Boolean = AppHost.isDebug(),
    @SerializedName("enable_main_bot_entrance_intercept")
    private val enableMainBotEntranceIntercept: Boolean = AppHost.isDebug(),
    @SerializedName("enable_ugc_bot_entrance_intercept")
    val enableUgcBotEntranceIntercept: Boolean = false,
    @SerializedName("enable_enter_call_by_asr_slide")
    val enableEnterCallByAsrSlide: Boolean = false,
    @SerializedName("enable_toggle_continue_talk_tts")
    val enableToggleContinueTalkTts: Boolean = false,
    @SerializedName("enable_pseudo_connected")
    private val enablePseudoConnected: Boolean = false
) : ParamsBase() {
    /**
     * Returns all six flags in constructor order, the two private ones included.
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        enableContinueTalkV2,
        enableMainBotEntranceIntercept,
        enableUgcBotEntranceIntercept,
        enableEnterCallByAsrSlide,
        enableToggleContinueTalkTts,
        enablePseudoConnected,
    )
}
