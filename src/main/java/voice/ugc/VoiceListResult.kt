/*
 * Status code and voice list, exposed to ParamsBase via getObjects in order.
 */
package voice.ugc

import com.valreria.im.bean.bot.SpeakerVoice
import params.ParamsBase

class VoiceListResult(
  val status: Int,
  val list: List<SpeakerVoice>
) : ParamsBase() {
  override fun getObjects(): Array<Any?> {
    return arrayOf(status, list)
  }
}
