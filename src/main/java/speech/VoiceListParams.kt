/*
 * Pairs a language with a list of SpeakerVoice and returns both from getObjects, language first.
 */
package speech

import com.valreria.im.bean.bot.SpeakerVoice
import params.ParamsBase

class VoiceListParams(language: String, speakerVoices: ArrayList<SpeakerVoice>) :
    ParamsBase() {
    val language = language
    /**
     * Keeps the caller's list reference as given, so later changes to that list show here.
     */
    val speakerVoices = speakerVoices
    override fun getObjects(): Array<Any?> {
        return arrayOf(language, speakerVoices)
    }
}
