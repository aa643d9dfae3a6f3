package voice.ugc

import com.valreria.im.bean.bot.SpeakerVoice

/**
 * 删除音色的响应结果
 * voiceId：被删除的音色id
 */
data class DeleteVoiceResponse(
  val voiceId: String? = null,
  val voice: SpeakerVoice? = null
)
