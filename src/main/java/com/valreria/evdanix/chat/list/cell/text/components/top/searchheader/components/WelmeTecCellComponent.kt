/*
 * Shows the bound message's content in a text view and records that message's id, which
 * isRecycleHandled compares against a new state; onRecycled forgets the id. The position field
 * changes only through updatePosition, and bind ignores its own position argument.
 */
package com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState

/**
 * The deep-thinking content of an answer, in the content cell's box: the message's text. It
 * remembers the message it shows, so a bind of the same message again needs no reset of the cell.
 */
class WelmeTecCellComponent : BaseCompositeTextCell.Component {
    private var shownMessageId: String? = null

    /** The cell's position in the list, as last told. */
    var position: Int = -1
        private set

    override fun createView(box: ViewGroup): View = TextView(box.context)

    override fun bind(view: View, state: CellState, position: Int) {
        val message = (state as? MessageCellState)?.message
        (view as TextView).text = message?.content
        // With nothing shown, or after onRecycled, the id is null and isRecycleHandled answers
        // false; with message a shown, a state for b or with no message answers true, and a state
        // for a answers false.
        shownMessageId = message?.messageId
    }

    fun updatePosition(position: Int) {
        this.position = position
    }

    /** Whether binding [state] resets the cell: it shows another message than the one shown now. */
    fun isRecycleHandled(state: MessageCellState): Boolean =
        shownMessageId != null && shownMessageId != state.message?.messageId

    override fun onRecycled() {
        shownMessageId = null
    }
}
