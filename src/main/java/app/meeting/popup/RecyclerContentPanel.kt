/*
 * Keeps every status item handed to it and shows only the visible ones in a vertical RecyclerView,
 * sorted by the ordinal of their type. Each change rebuilds the shown list and refreshes the whole
 * adapter. A row's view type is its item type's ordinal, and the row is built by the first shown
 * item of that type, so the list works on one item per type.
 */
package app.meeting.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import statuspanel.StatusPanelActions
import statuspanel.data.StatusPanelItem

/**
 * The list inside the meeting's status panel: one row for each visible status item, in the order
 * of their types, each row built by its item and issuing its commands through [actions].
 */
class RecyclerContentPanel(context: Context, private val actions: StatusPanelActions) {
    private val items = mutableListOf<StatusPanelItem>()
    private val adapter = ItemAdapter()

    val recyclerView: RecyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = adapter
    }

    /** The view a dialog or popup shows. */
    val view: View
        get() = recyclerView

    fun setItems(newItems: List<StatusPanelItem>?) {
        items.clear()
        // A null list leaves the panel empty.
        newItems?.let { items.addAll(it) }
        adapter.show(visibleItems())
    }

    /** The items now held, visible or not. */
    fun getItems(): List<StatusPanelItem> = items.toList()

    /** Puts [item] in place of the item of its type (or adds it), keeping the list where it is scrolled to. */
    fun replaceDataKeepingScroll(item: StatusPanelItem) {
        // Matching is by type, so an item takes the place of the one of its type instead of
        // sitting beside it. An item of a new type is appended, and the sort then puts it in
        // place.
        val index = items.indexOfFirst { it.type == item.type }
        if (index >= 0) items[index] = item else items.add(item)
        // The scroll position is saved before the full refresh and restored after it; without this
        // the refresh would lose it.
        val state = recyclerView.layoutManager?.onSaveInstanceState()
        adapter.show(visibleItems())
        state?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    /** Whether any row would show. */
    fun hasContent(): Boolean = items.any { it.visible }

    fun resetScroll() {
        recyclerView.scrollToPosition(0)
    }

    /** Takes the list out of the window it shows in, so another can take it. */
    fun detachRecyclerView() {
        (recyclerView.parent as? ViewGroup)?.removeView(recyclerView)
    }

    /**
     * sortedBy is stable, so two items of one type keep the order they were added in.
     */
    private fun visibleItems(): List<StatusPanelItem> = items.filter { it.visible }.sortedBy { it.type.ordinal }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var shown: List<StatusPanelItem> = emptyList()

        fun show(list: List<StatusPanelItem>) {
            shown = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = shown.size

        override fun getItemViewType(position: Int): Int = shown[position].type.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = shown.first { it.type.ordinal == viewType }
            val row = item.createHolder(parent.context, actions)
            // Rows span the list's width and take their own height.
            row.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
}
