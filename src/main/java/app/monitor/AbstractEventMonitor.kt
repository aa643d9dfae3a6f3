/*
 * Cell component that creates no view. On each bind of a message cell it raises a per-message
 * counter, which bindCount reads back.
 */
package app.monitor

import android.view.View
import android.view.ViewGroup
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import chat.cell.MessageCellState

/**
 * A viewless part of a message cell that watches what the cell shows: it counts the binds of
 * each message ([bindCount]), so a message seen again after recycling is told apart from a new one.
 */
open class AbstractEventMonitor(val matchParentWidth: Boolean, val order: Int) : BaseCompositeTextCell.Component {
    private val binds = HashMap<String, Int>()

    override fun createView(box: ViewGroup): View? = null

    override fun bind(view: View, state: CellState, position: Int) {
        // States that are not message cells, or that carry no message id, are not counted.
        val id = (state as? MessageCellState)?.message?.messageId ?: return
        // The first bind of an id stores 1, and the next bind of the same id stores 2.
        binds[id] = bindCount(id) + 1
    }

    fun bindCount(messageId: String): Int = binds[messageId] ?: 0
}
