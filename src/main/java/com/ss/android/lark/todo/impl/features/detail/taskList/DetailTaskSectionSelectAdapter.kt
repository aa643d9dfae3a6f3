/*
 * Shows sections as text rows built in code, and marks the current section by its title. The
 * constructor takes the first title, items and listener, and updateData later swaps all three
 * together and redraws. On each bind, the checked flag picks between the row that creates a
 * section and a row that selects one. Both kinds of tap give the listener a section name, never an
 * id.
 */
package com.ss.android.lark.todo.impl.features.detail.taskList

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.todo.R
import task.model.TaskSectionItem

/**
 * Rows of the section picker: one row a section (the current one, [sectionTitle], marked), and a
 * last row that creates a section named by the search text (an item whose flag is set).
 */
class DetailTaskSectionSelectAdapter(
    private var sectionTitle: String,
    private var items: List<TaskSectionItem>,
    private val listener: SectionSelectListener
) : RecyclerView.Adapter<DetailTaskSectionSelectAdapter.RowHolder>() {

    private var keyword = ""

    /**
     * The title is swapped in the same redraw as the items, so the check mark moves to the new
     * current section at once.
     */
    fun updateData(items: List<TaskSectionItem>, sectionTitle: String, keyword: String) {
        this.items = items
        this.sectionTitle = sectionTitle
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // 16 dp of padding, so at density 3.0 each side is 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val name = item.taskSection.name ?: ""
        val row = holder.itemView as TextView
        // Here checked marks the create row, not the current section.
        if (item.checked) {
            row.text = row.context.getString(R.string.Todo_TaskList_CreateSection_Option, name)
            row.setOnClickListener { listener.onCreateItem(name) }
        } else {
            // The match is by name, so every section whose name equals sectionTitle gets the mark:
            // two spaces and a check mark after the name.
            row.text = if (name == sectionTitle) "$name  \u2713" else name
            // The section is chosen by its name; a null name is passed on as "".
            row.setOnClickListener { listener.onSelectItem(name) }
        }
    }

    class RowHolder(view: TextView) : RecyclerView.ViewHolder(view)

    interface SectionSelectListener {
        fun onCreateItem(sectionTitle: String)
        fun onSelectItem(sectionTitle: String)
    }
}
