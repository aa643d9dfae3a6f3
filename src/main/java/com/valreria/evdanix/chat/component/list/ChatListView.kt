/*
 * A null index means the list has no target message to position itself at.
 */
package com.valreria.evdanix.chat.component.list

/** The chat's message list: the local index of the message it was opened to show, if any. */
interface ChatListView {
    fun getTargetLocalIndex(): Long?
}
