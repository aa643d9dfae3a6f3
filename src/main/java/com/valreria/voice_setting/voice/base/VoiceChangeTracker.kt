/*
 * Builds and reports one analytics event per voice change through TrackEventBuilder;
 * mixedVoiceName is process-wide state that nothing here resets.
 */
package com.valreria.voice_setting.voice.base

import com.valreria.im.bean.bot.SpeakerVoice
import track.TrackEventBuilder

/** Reports the voice changes of the voice settings; remembers the name of the mix being made. */
object VoiceChangeTracker {
    /** The name the user gave the mixed voice now being edited; null before one is named. */
    @JvmStatic
    var mixedVoiceName: String? = null

    /**
     * Every parameter becomes one event field under a fixed key, and the nullable values,
     * including the speaker's id, name and style id, are passed on even when null.
     */
    @JvmStatic
    fun trackChangeVoiceEvent(
        speaker: SpeakerVoice?,
        preChatFrom: String,
        event: String,
        chatId: String,
        chatTone: String?,
        mixId: String,
        pitch: Double,
        tone: Double,
        mixCount: Int,
        mixDefaultStatus: String,
        isUGCVoice: String,
        clickPosition: String?,
        botId: String,
        requestId: String?,
    ) {
        // The field order follows the parameters, and the event name is the caller's event
        // argument, so one method serves every voice-change event.
        TrackEventBuilder(event)
            .put("voice_id", speaker?.id)
            .put("voice_name", speaker?.name)
            .put("style_id", speaker?.styleId)
            .put("pre_chat_from", preChatFrom)
            .put("chat_id", chatId)
            .put("chat_tone", chatTone)
            .put("mix_id", mixId)
            .put("pitch", pitch)
            .put("tone", tone)
            .put("mix_count", mixCount)
            .put("mix_default_status", mixDefaultStatus)
            .put("is_ugc_voice", isUGCVoice)
            .put("click_position", clickPosition)
            .put("bot_id", botId)
            .put("request_id", requestId)
            .report()
    }
}
