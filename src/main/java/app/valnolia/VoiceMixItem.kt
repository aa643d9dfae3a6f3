package app.valnolia

import com.valreria.im.bean.bot.SpeakerVoice

/** One voice in a mix and its share of the mix, in percent. */
class VoiceMixItem(
    val voiceItem: SpeakerVoice?,
    val percentage: Int,
)
