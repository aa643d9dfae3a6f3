/*
 * Builds a reply marker as a text view that starts hidden. Each bind shows it when the bound
 * message has a non-empty reply id, and hides it for an empty or null id, a missing message, or a
 * state of another kind.
 */
package com.valreria.evdanix.chat.list.cell.text.components.top.reply

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState

/** The header over a message's box that shows it is a reply; gone for a message that replies to none. */
class ReplyHeaderComponent(val matchParentWidth: Boolean, val order: Int) : BaseCompositeTextCell.Component {
    override fun createView(box: ViewGroup): View = TextView(box.context).apply {
        visibility = View.GONE
    }

    override fun bind(view: View, state: CellState, position: Int) {
        val replyId = (state as? MessageCellState)?.message?.replyId
        view.visibility = if (replyId.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
