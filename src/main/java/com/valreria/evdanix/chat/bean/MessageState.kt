package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message
import com.valreria.utils.StringUtils2

/** Values of [Message.getMessageStatusLocal]: how the message stands on this device. */
object LocalMessageStatus {
    const val SENDING = 0
    const val SUCCESS = 1
    const val FAILED = 2
    const val CANCELLED = 3
}

/** Whether the message (or the answer being made for it) failed or was stopped by the user. */
fun isFailedOrCancelled(message: Message): Boolean =
    message.messageStatusLocal == LocalMessageStatus.FAILED || message.messageStatusLocal == LocalMessageStatus.CANCELLED

/** Whether [botId] names a bot: a valid id made of digits only. */
fun isValidBotId(botId: String): Boolean = StringUtils2.isValidId(botId) && botId.all { it.isDigit() }
