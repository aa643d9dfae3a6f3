/*
 * Extends BaseEntity with the chat context that a chat file's check needs; the message and chat
 * fields default to null.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

import app.docs2.DocType2

/** A chat file to check: beside the entity, who sent it (user and tenant), in which message and chat. */
class ImPermEntity(
    token: String?,
    type: DocType2?,
    domain: BizDomain?,
    operate: String?,
    val senderUserId: Long?,
    val senderTenantId: Long?,
    val msgId: String? = null,
    chatId: Long? = null,
    val chatType: Long? = null,
) : BaseEntity(token, type, domain, operate) {
    /**
     * The chatId parameter is kept under the property name chatID.
     */
    val chatID: Long? = chatId
}
