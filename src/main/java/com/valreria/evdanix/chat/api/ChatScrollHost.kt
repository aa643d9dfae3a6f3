/*
 * Its one method takes a list index, so callers must first find the position a message sits at
 * before asking for the scroll.
 */
package com.valreria.evdanix.chat.api

/** The chat's message list as the page's parts scroll it: to the item at a list position. */
interface ChatScrollHost {
    fun scrollToMessagePosition(position: Int)
}
