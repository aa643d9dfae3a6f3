/*
 * Mutable paging state for loading voices: page starts at 1, request type INIT.
 */
package voice.ugc

import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.voice_setting.voice.bean.RequestType

class VoiceListRequest(
  var page: Int = 1,
  var voices: List<SpeakerVoice>? = null,
  var cursor: Int? = null,
  var limit: Int? = null,
  var requestType: RequestType = RequestType.INIT
)
