/*
 * Supplies a voice-record config and render settings, each defaulting to a new instance, through
 * getObjects.
 */
package paramholder

import params.ParamsBase
import render.RenderSettings
import voicerecord.VoiceRecordConfig

class ParamHolder(
    private val voiceRecordConfig: VoiceRecordConfig = VoiceRecordConfig(),
    private val renderSettings: RenderSettings = RenderSettings()
) : ParamsBase() {
    /**
     * The array order is fixed: voice-record config first, then render settings.
     */
    override fun getObjects(): Array<Any> = arrayOf(voiceRecordConfig, renderSettings)
}
