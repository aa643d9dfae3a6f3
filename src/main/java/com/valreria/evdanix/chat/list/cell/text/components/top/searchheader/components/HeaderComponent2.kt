/*
 * Counts the bound message's non-null meta infos into a pluralised label and hides the header when
 * there are none. isHiddenFor applies the same test without a view, so both agree for any message,
 * including one with no meta info list. The position is stored only through onPositionChanged;
 * bind's own position argument is not kept.
 */
package com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState
import com.ss.android.lark.R
import com.valreria.evdanix.chat.bean.getMetaInfoList

/**
 * The header of an answer's reference list: how many sources its text cites (the message's meta
 * infos); gone when it cites none.
 */
class HeaderComponent2 : BaseCompositeTextCell.Component {
    /** The cell's position in the list, as last told. */
    var position: Int = -1
        private set

    override fun createView(box: ViewGroup): View = TextView(box.context).apply { visibility = View.GONE }

    override fun bind(view: View, state: CellState, position: Int) {
        val count = (state as? MessageCellState)?.message?.getMetaInfoList()?.count { it != null } ?: 0
        (view as TextView).text = view.resources.getQuantityString(R.plurals.welmetec_reference_count, count, count)
        view.visibility = if (count == 0) View.GONE else View.VISIBLE
    }

    fun onPositionChanged(position: Int) {
        this.position = position
    }

    /** Whether the header is gone for [state]: its message cites no source. */
    fun isHiddenFor(state: MessageCellState): Boolean =
        state.message?.getMetaInfoList()?.none { it != null } ?: true
}
