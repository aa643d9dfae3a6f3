package com.valreria.audio

import android.content.Context
import com.ss.android.lark.LarkApplication
import com.valreria.im.bean.bot.BotModel

/** The assistant's audio features as the chat pages ask about them. */
object AudioServiceDelegate {
    val audioConfig: AudioConfig = AudioConfig()

    /** The audio settings, kept in the "flow_settings" preferences. */
    class AudioConfig {
        /** Whether realtime calls are on for the bot: its id is among "realtime_call_bot_ids". */
        fun realtimeCallBotEnabled(model: BotModel?): Boolean {
            val botId = model?.botId ?: return false
            return LarkApplication.instance.getSharedPreferences("flow_settings", Context.MODE_PRIVATE)
                .getStringSet("realtime_call_bot_ids", null).orEmpty().contains(botId)
        }
    }
}
