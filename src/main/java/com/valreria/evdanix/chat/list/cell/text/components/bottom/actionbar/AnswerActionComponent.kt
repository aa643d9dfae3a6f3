/*
 * Builds a horizontal action bar that starts hidden. On each bind it shows the bar only for a
 * message from someone else whose blocks all report finished. Any other message, a missing
 * message, or a state that is not a MessageCellState hides it again.
 */
package com.valreria.evdanix.chat.list.cell.text.components.bottom.actionbar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState
import com.valreria.evdanix.chat.bean.isOwnedByCurrentUser
import com.valreria.im.bean.message.blocks

/** The action bar under an answer: shown for a message the user did not send once all its blocks have arrived. */
class AnswerActionComponent(val matchParentWidth: Boolean, val order: Int) : BaseCompositeTextCell.Component {
    override fun createView(box: ViewGroup): View = LinearLayout(box.context).apply {
        orientation = LinearLayout.HORIZONTAL
        visibility = View.GONE
    }

    override fun bind(view: View, state: CellState, position: Int) {
        val message = (state as? MessageCellState)?.message
        // A message with no blocks counts as finished, since all() is true on an empty list.
        val answered = message != null && !message.isOwnedByCurrentUser && message.blocks.all { it.isFinish }
        view.visibility = if (answered) View.VISIBLE else View.GONE
    }
}
