/*
 * Three states a message can have on the server; their declaration order fixes each ordinal.
 */
package com.valreria.im.bean.message

/** Where a message stands on the server; an invisible message is kept but not shown. */
enum class MessageStatus {
    MessageStatus_NORMAL,
    MessageStatus_DELETED,
    MessageStatus_INVISIBLE,
}
