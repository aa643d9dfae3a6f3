/*
 * Lists message types by name; VOTE is its only constant.
 */
package com.ss.android.lark.chat.export.entity.message

/** The kinds of message that a translator handles. */
enum class MessageType {
    VOTE
}
