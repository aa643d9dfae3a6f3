/*
 * Looks up the message pin whose payload message id equals the pinned message's id and, if
 * shouldUpdateMessage accepts the incoming message, returns a copy of that pin holding the new
 * message and sender; otherwise it returns null.
 */
package pin

import app.pin.MessagePinPayload
import chat.pin4.CaltaZo
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageInfo

object PinMessageFinder {
    @JvmStatic
    fun findPinnedMessage(data: List<CaltaZo>, pinnedMessage: MessageInfo): CaltaZo? {
        // Ids are compared as Long, so "007" matches "7", and a non-numeric id ends the search
        // with null.
        val messageId = pinnedMessage.id.toLongOrNull() ?: return null
        val messagePins = data.filter { it.type == PinType.MESSAGE_PIN }
        // Pins without a MessagePinPayload or a numeric message id are dropped, and toMap keeps
        // the last pin when an id repeats.
        val caltaZoById = messagePins.mapNotNull {
            val pinMessageInfoId = (it.payload as? MessagePinPayload)?.message?.id
            val id = pinMessageInfoId?.toLongOrNull()
            id?.let { id -> id to it }
        }.toMap()
        val caltaZo = caltaZoById[messageId] ?: return null
        val payload = caltaZo.payload as? MessagePinPayload ?: return null
        val oldMessage = payload.message
        val newMessage = pinnedMessage.message
        if (!shouldUpdateMessage(newMessage, oldMessage)) return null

        return caltaZo.copy().also {
            val payload = it.payload
            if (payload is MessagePinPayload) {
                payload.message = pinnedMessage.message
                payload.chatter = pinnedMessage.messageSender
            }
        }
    }

    /**
     * A non-pre message beats a pre message and never the reverse; between two of the same kind,
     * an equal or newer updateTime wins unless the new message is crypto intermediate.
     */
    private fun shouldUpdateMessage(newMessage: Message, oldMessage: Message?): Boolean {
        if (oldMessage == null) {
            return !newMessage.isPreMessage
        }
        if (!newMessage.isPreMessage && oldMessage.isPreMessage) {
            return true
        }
        if (newMessage.isPreMessage && !oldMessage.isPreMessage) {
            return false
        }
        return newMessage.updateTime >= oldMessage.updateTime
                && !newMessage.isCryptoIntermediate
    }
}
