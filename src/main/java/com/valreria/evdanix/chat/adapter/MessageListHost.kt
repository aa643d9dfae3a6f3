/*
 * An interface exposing one read-only list of message cell states.
 */
package com.valreria.evdanix.chat.adapter

import chat.cell.MessageCellState

/** A chat list adapter as the page's parts read it: the cell states it shows, in list order. */
interface MessageListHost {
    val messageList: List<MessageCellState>
}
