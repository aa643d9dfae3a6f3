/*
 * Base of a text message's component cells: each is both a MessageCellState and a ChatMessageItem
 * for one message. Subclasses report the kind of cell they are and where they sit.
 */
package com.valreria.evdanix.chat.list.cell.text.cells.base

import chat.cell.MessageCellState
import chat.message.ChatMessageItem
import com.valreria.evdanix.chat.cell.ComponentCellStateType
import com.valreria.im.bean.message.Message

/**
 * The state of one component cell of a text message (its header, content, references ...): the
 * message, which kind of component cell it is ([getStateType]) and where it sits ([getState]).
 */
abstract class BaseTextCell(message: Message) : MessageCellState(message), ChatMessageItem {
    abstract fun getStateType(): ComponentCellStateType

    abstract fun getState(): CellComponentInfo
}
