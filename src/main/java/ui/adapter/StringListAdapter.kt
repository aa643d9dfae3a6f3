/*
 * Holds its own copy of a string list and shows each entry with a delete icon and a divider.
 * Tapping delete removes that entry from the internal list and hands it to the listener. It then
 * rebinds all rows so that captured positions and the last-row divider stay correct.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.binding.ZoomHostItemBinding

class StringListAdapter(private val parentAdapter: OnItemRemovedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemRemovedListener {
        fun onItemRemoved(item: String)
    }

    /**
     * Owned here; setItems copies the caller's entries into this list instead of keeping the
     * caller's list.
     */
    private val items = ArrayList<String>()

    fun getListener(): OnItemRemovedListener = parentAdapter

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as RemovableViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ZoomHostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemovableViewHolder(binding)
    }

    inner class RemovableViewHolder(private val binding: ZoomHostItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.hostText.text = item

            // Hides the divider (8 is View.GONE) only on the last row; for three items, rows 0 and
            // 1 show it.
            binding.divider.visibility = if (position != itemCount - 1) 0 else 8

            binding.deleteIcon.setOnClickListener {
                // The entry is removed before the listener is notified, so the listener already
                // sees the shortened list through this adapter.
                val removedItem = items.removeAt(position)
                parentAdapter.onItemRemoved(removedItem)
                notifyDataSetChanged()
            }
        }
    }
}
