package ui.recycler4

import androidx.recyclerview.widget.RecyclerView
import app.cell.CellState

/**
 * Fans every recycler event out to each registered listener in the order the listeners were added.
 * Because it implements RecyclerListener itself, it can stand wherever a single listener is
 * expected. Removing a listener affects only events sent afterwards.
 */
class RecyclerListenerDispatcher : RecyclerListener {

    /**
     * Because this is a LinkedHashSet, a listener added twice is stored and called once, and
     * removing it once drops it entirely.
     */
    private val listeners = LinkedHashSet<RecyclerListener>()

    fun addListener(listener: RecyclerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RecyclerListener) {
        listeners.remove(listener)
    }

    override fun onItemTypeRegistered(
        viewType: Int,
        viewHolderClass: Class<out RecyclerView.ViewHolder>
    ) {
        // Listeners must not add or remove listeners during a callback, because this loop iterates
        // the live set and the iterator fails when the set changes.
        listeners.forEach {
            it.onItemTypeRegistered(viewType, viewHolderClass)
        }
    }

    override fun onViewHolderBound(
        viewHolderClass: Class<out RecyclerView.ViewHolder>,
        cellState: CellState,
        position: Int
    ) {
        listeners.forEach {
            it.onViewHolderBound(viewHolderClass, cellState, position)
        }
    }

    override fun onItemChanged(position: Int) {
        listeners.forEach {
            it.onItemChanged(position)
        }
    }

    override fun onViewHolderRecycled(
        viewHolderClass: Class<out RecyclerView.ViewHolder>,
        position: Int
    ) {
        listeners.forEach {
            it.onViewHolderRecycled(viewHolderClass, position)
        }
    }
}
