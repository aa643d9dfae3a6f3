/*
 * Receives a picked quick reply: its message, position and text.
 */
package com.valreria.evdanix.chat.standarduikit.quickreply.viewmodel

/** Told the quick reply a user picked. */
interface QuickReplyItemListener {
    fun onQuickReplyClick(messageId: String, index: Int, reply: String)
}
