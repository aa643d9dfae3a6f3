/*
 * Callback contract for recycler events: a view type is registered to a holder class, a holder is
 * bound to a cell state, an item changes, or a holder is recycled.
 */
package ui.recycler4

import androidx.recyclerview.widget.RecyclerView
import app.cell.CellState

interface RecyclerListener {

    fun onItemTypeRegistered(
        viewType: Int,
        viewHolderClass: Class<out RecyclerView.ViewHolder>
    )

    fun onViewHolderBound(
        viewHolderClass: Class<out RecyclerView.ViewHolder>,
        cellState: CellState,
        position: Int
    )

    /**
     * Gets only a position, so implementers must look up any changed data themselves.
     */
    fun onItemChanged(position: Int)

    fun onViewHolderRecycled(viewHolderClass: Class<out RecyclerView.ViewHolder>, position: Int)
}
