package com.ss.android.lark.statistics.thread

import com.ss.android.lark.chat.export.entity.chat.OpenChat
import com.ss.android.lark.statistics.Statistics
import message.translate.MessageSenderInfo
import org.json.JSONObject

/** The thread pages' tracking events. */
object ThreadTopicHitPointNew {
    /** A thread option's [event], with the thread's chat, its topic message and the option's [extra]. */
    @JvmStatic
    fun trackThreadOptionEvent(chat: OpenChat?, topicMessageInfo: MessageSenderInfo?, event: String, extra: String) {
        val params = JSONObject()
            .put("chat_id", chat?.id ?: "")
            .put("message_id", topicMessageInfo?.message?.id ?: "")
            .put("extra", extra)
        Statistics.sendEvent(event, params)
    }
}
