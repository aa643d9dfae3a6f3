/*
 * Shows a single-choice list of (id, label) pairs, with only the second element displayed and a
 * check icon on the row at selectedPosition. A tap does not move the check mark itself; it only
 * reports the row's id and position to the listener. The caller then calls setSelectedPosition or
 * selectItem, which rebinds all rows.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.binding.SingleChoiceItemBinding

class SingleChoiceAdapter(
    private val items: List<Pair<String, String>>, 
    private val listener: OnItemSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = 0

    interface OnItemSelectedListener {
        fun onItemSelected(id: String, position: Int)
    }

    fun getListener(): OnItemSelectedListener = listener

    fun getData(): List<Pair<String, String>> = items

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Matches on the id (first element), and the first matching row wins. With no match, the
     * current selection and the rows stay unchanged.
     */
    fun selectItem(item: String) {
        items.forEachIndexed { index, s ->
            if (item == s.first) {
                setSelectedPosition(index)
                // forEachIndexed is inline, so this return leaves selectItem itself and stops at
                // the first match.
                return
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position].second, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SingleChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(private val binding: SingleChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String, position: Int) {
            binding.itemText.setText(text)
            binding.checkIcon.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {
                // The selection is left as it is here, so the icon moves only if the listener
                // selects the row through this adapter.
                listener.onItemSelected(getData()[position].first, position)
            }
        }
    }
}
