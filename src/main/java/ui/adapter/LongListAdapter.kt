/*
 * Shows a list of Long values as formatted text rows with a check icon on the selected row.
 * Tapping a row stores its position in selectedPosition, rebinds every row so only that row keeps
 * the icon, then passes the row's value to the listener. selectedPosition starts at 0, so the
 * first row shows checked before any choice is made.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.binding.SingleChoiceItemBinding
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.utils.UIHelper

class LongListAdapter(
    private val items: List<Long>, 
    private val listener: OnItemSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = 0

    interface OnItemSelectedListener {
        fun onItemSelected(id: Long)
    }

    fun getListener(): OnItemSelectedListener = listener

    fun getData(): List<Long> = items

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun selectItem(item: Long) {
        // indexOf gives -1 when the value is absent, and then no row matches and no check icon is
        // shown.
        selectedPosition = items.indexOf(item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as NumberViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SingleChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }


    inner class NumberViewHolder(private val binding: SingleChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(number: Long, position: Int) {
            // The value is passed as text under the key "number" to the string resource.
            binding.itemText.text = UIHelper.mustacheFormat(R.string.Calendar_Zoom_NumMinInAdvance, "number", number.toString())
            // 0 and 8 are View.VISIBLE and View.GONE, so the icon takes no space on unselected
            // rows.
            binding.checkIcon.visibility = if (position == selectedPosition) 0 else 8

            binding.root.setOnClickListener {
                setSelectedPosition(position)
                // Uses the position captured at bind time; the full rebind from
                // setSelectedPosition refreshes these captured positions.
                listener.onItemSelected(getData()[position])
            }
        }
    }
}
