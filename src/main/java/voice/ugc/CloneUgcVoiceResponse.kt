/*
 * Pairs an async speaker-voice result with its local voice id.
 */
package voice.ugc

import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.network.http.AsyncState

data class CloneUgcVoiceResponse(
  val res: AsyncState<SpeakerVoice>? = null,
  val localVoiceId: String? = ""
)
