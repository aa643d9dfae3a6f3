/*
 * Declares a converter of one pin type's server pins into payloads, with two hooks for when the
 * chat id or the pins' extras change. Both hooks do nothing by default, so a handler that keeps no
 * state overrides only buildPayload.
 */
package app.chat.pin2

import com.bytedance.lark.pb.im.v1.UniversalCaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinPayload
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.process.UniversalChatPinsExtras
import com.ss.android.lark.chat.entity.chat.Chat

/** Turns the server's pins of one type into payloads, told when the chat or the pins' extras change. */
interface PinHandler {
    /** The pin's payload; null for a pin this handler does not take. */
    fun buildPayload(chat: Chat?, pin: UniversalCaltaZo, extras: UniversalChatPinsExtras, chatId: String): PinPayload?

    fun onChatIdChanged(chatId: String) {}

    fun onExtrasUpdated(extras: UniversalChatPinsExtras, chatId: String) {}
}
