/*
 * Displays a read-only list of strings, one text row each, in the password error layout. setItems
 * replaces the whole contents by copying the given list and redrawing every row. The adapter has
 * no selection or click handling.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.binding.PasswordErrorBinding

class TextListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Clearing first means an empty newItems leaves the list empty and shows no rows.
     */
    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as TextViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PasswordErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    inner class TextViewHolder(private val binding: PasswordErrorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.errorText.text = item
        }
    }
}
