/*
 * Builds a title text view and, on each bind, shows it only while the bound message reports its
 * deep thinking as shown; a state of another kind or a null message hides it. The view is visible
 * from creation until the first bind. The attach flag changes only when the host calls
 * onCellAttached or onCellDetached.
 */
package com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState
import com.ss.android.lark.R
import com.valreria.im.bean.message.isDeepThinkingShown

/**
 * The title over an answer's deep thinking: it shows while the message shows its thinking, and is
 * gone otherwise. It knows whether its cell is attached to the list.
 */
class SearchReferenceTitleComponent : BaseCompositeTextCell.Component {
    var isAttached: Boolean = false
        private set

    override fun createView(box: ViewGroup): View = TextView(box.context).apply {
        setText(R.string.welmetec_header_title)
    }

    override fun bind(view: View, state: CellState, position: Int) {
        val thinking = (state as? MessageCellState)?.message?.isDeepThinkingShown() == true
        view.visibility = if (thinking) View.VISIBLE else View.GONE
    }

    fun onCellAttached() {
        isAttached = true
    }

    fun onCellDetached() {
        isAttached = false
    }
}
