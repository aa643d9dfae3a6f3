/*
 * Receives a voice change for a chat and bot, given as mixed edit info or as a single voice.
 */
package voice.mixbar

import app.valnolia.VoiceEditInfo
import com.valreria.im.bean.bot.SpeakerVoice

interface  VoiceChangeCallback {
    fun onVoiceChanged(
        voiceEditInfo: VoiceEditInfo?,
        chatId: String,
        requestId: String?,
        botId: String,
        voice: SpeakerVoice?,
        tabName: String?,
        source: String?
    )
}
