/*
 * MessageCellMapperProvider builds its secret-chat bubble builder with SECRET_CHAT_BUBBLE.
 */
package com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory

/** The kind of chat a cell builder makes cells for; it picks the bubble style of some cells. */
enum class CellType {
    NORMAL_CHAT_CARD,
    SECRET_CHAT_BUBBLE
}
