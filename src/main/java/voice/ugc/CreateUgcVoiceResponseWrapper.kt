/*
 * Async speaker-voice result tagged with its local voice id and a fromCreateApi flag, default
 * false.
 */
package voice.ugc

import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.network.http.AsyncState

data class CreateUgcVoiceResponseWrapper(
  val res: AsyncState<SpeakerVoice>? = null,
  val localVoiceId: String? = "",
  val fromCreateApi: Boolean = false
)
