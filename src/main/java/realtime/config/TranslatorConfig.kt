package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

/**
 * 同声传译相关配置。
 *
 * 用于控制同声传译功能中录音状态、Toast 提示、二期功能、TTS 初始状态、麦克风等参数。
 *
 * @property enabledVoiceRecordStatus 是否启用录音状态。
 * @property enabledShowTranslatorToast 是否启用显示同声传译 Toast。
 * @property enabledTranslatorPhase2 是否启用同声传译第二阶段功能。
 * @property enabledTtsInitialStatus 是否启用初始 TTS 开关状态。
 * @property enabledInterpretationMic 是否启用同声传译麦克风。
 */
class TranslatorConfig(
    /** 是否启用录音状态 */
    @SerializedName("enabled_voice_record_status")
    private val enabledVoiceRecordStatus: Boolean = true,
    /** 是否启用显示同声传译 Toast */
    @SerializedName("enabled_show_translator_toast")
    private val enabledShowTranslatorToast: Boolean = false,
    /** 是否启用同声传译第二阶段功能 */
    @SerializedName("enabled_translator_phase2")
    private val enabledTranslatorPhase2: Boolean = false,
    /** 是否启用初始 TTS 开关状态 */
    @SerializedName("enabled_tts_initial_status")
    private val enabledTtsInitialStatus: Boolean = false,
    /** 是否启用同声传译麦克风 */
    @SerializedName("enabled_interpretation_mic")
    private val enabledInterpretationMic: Boolean = false
) : ParamsBase() {

    /**
     * 获取所有配置参数的对象数组。
     */
    override fun getObjects(): Array<Any?> =
        arrayOf(
            enabledVoiceRecordStatus,
            enabledShowTranslatorToast,
            enabledTranslatorPhase2,
            enabledTtsInitialStatus,
            enabledInterpretationMic
        )
}
