/*
 * Decides ownership by comparing the message's sender id with the signed-in account's user id.
 */
package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message
import com.valreria.platform.service.AccountService

/** Whether the signed-in user sent [message]. */
fun isOwnedByCurrentUser(message: Message?): Boolean {
    val userId = AccountService.getUserId()
    // An empty user id never matches, so with no one signed in no message counts as owned, even
    // one whose sender id is empty.
    return message != null && userId.isNotEmpty() && message.senderId == userId
}

/** Whether the signed-in user sent this message. */
val Message.isOwnedByCurrentUser: Boolean
    @JvmName("isOwnedByCurrentUserProperty")
    get() = isOwnedByCurrentUser(this)

/** Whether the answer is being made again after a retry: its ext says "retryable" is "1". */
fun Message.isRetryableMessage(): Boolean = ext?.get("retryable") == "1"
