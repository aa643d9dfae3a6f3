package voice.ugc

import com.valreria.im.bean.bot.IconItem

/**
 * 本地创作的一个音色
 */
data class CreateUgcVoiceItem(
  val createState: Int = -1,
  val localVoiceId: String? = "",
  val voiceName: String? = "",
  val voiceIcon: IconItem? = null,
  val replaceVoice: Boolean = false
)
